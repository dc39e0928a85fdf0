/*
 * Delivers an organization's UnifiedFormResponse; it is the only method beyond BaseInteractor's.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.forms.UnifiedFormResponse;

public interface CreateGuestInteractor extends BaseInteractor {

    void getUnifiedViewCallResult(UnifiedFormResponse organizationUnifiedFormResult);
}
