/*
 * Declares the success and failure outcomes of loading centers, with the whole CentersResponse
 * handed over on success.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.CentersResponse;

public interface LocationSelectionInteractor extends BaseInteractor {
    void onGetCentersSuccess(CentersResponse responseModel);

    void onGetCentersFailed();
}
