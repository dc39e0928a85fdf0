/*
 * Declares the outcomes of searching guests and of loading guest settings. Search errors arrive
 * either without detail or with an Error model.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.GuestSettings;
import com.cytevik.mpos.model.SearchGuestsResponseModel;

public interface GuestSearchInteractor extends BaseInteractor {
    void onGetGuestsSuccess(SearchGuestsResponseModel searchGuestsResponse);

    void onGetGuestsError();

    void onGetGuestsError(com.cytevik.mpos.model.Error error);

    /**
     * Guest settings have a success method only, with no matching failure.
     */
    void onGetGuestSettings(GuestSettings guestSettings);
}
