/*
 * Reports the result of loading the services list: the response on success, nothing on failure.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.ServicesResponseModel;

public interface AdminServicesInteractor extends BaseInteractor {

    void onGetServicesListSuccess(ServicesResponseModel response);

    void onGetServicesListFailure();
}
