/*
 * Loads the centers of a company through RestClient and reports them to a
 * LocationSelectionInteractor held by weak reference, showing progress while the request runs.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.model.CentersResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.LocationSelectionInteractor;

import java.lang.ref.WeakReference;

import retrofit2.Call;

public class LocationSelectionController extends BaseController {

    /**
     * Weak so that a pending request does not keep the interactor alive; the callbacks do nothing
     * once it has been cleared.
     */
    private WeakReference<LocationSelectionInteractor> weakReference;

    public LocationSelectionController(LocationSelectionInteractor interactor) {
        super(interactor);
        weakReference = new WeakReference<>(interactor);
    }

    /**
     * Creates the call, shows progress, then enqueues it; each callback hides progress before
     * reporting, but only while the interactor still exists.
     */
    public void getCenters(Context context, String companyId){
        Call<CentersResponse> center = RestClient.get().getCenters(companyId);
        weakReference.get().showProgress(true);
        center.enqueue(new ApiCallback<CentersResponse>(context) {
            @Override
            protected void onSuccess(CentersResponse model) {
                if(weakReference.get() != null)
                {
                    weakReference.get().showProgress(false);
                    // A response with a null center list counts as a failure even though the
                    // request succeeded, while an empty non-null list is passed on as success.
                    if(model.getCenters() != null) {
                        weakReference.get().onGetCentersSuccess(model);
                    }
                    else{
                        weakReference.get().onGetCentersFailed();
                    }
                }
            }

            // Both error paths report in the same way and do not pass the error on.
            @Override
            protected void onApiError(APIError error) {
                if(weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onGetCentersFailed();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if(weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onGetCentersFailed();
                }
            }
        });
    }

}
