/*
 * Fetches the admin list of services for a centre, optionally narrowed by a category id, and hands
 * it to an AdminServicesInteractor held through a weak reference. The method shows progress,
 * enqueues the request, and each callback hides progress and reports success or failure only while
 * the interactor is still reachable.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.model.ServicesResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.AdminServicesInteractor;

import java.lang.ref.WeakReference;

public class AdminServicesController extends BaseController {

    /**
     * Weak so an in-flight request does not keep the screen alive; every callback checks it for
     * null first.
     */
    private WeakReference<AdminServicesInteractor> adminServicesInteractorWeakRef;

    public AdminServicesController(AdminServicesInteractor adminServicesInteractor) {
        super(adminServicesInteractor);

        this.adminServicesInteractorWeakRef = new WeakReference<AdminServicesInteractor>(adminServicesInteractor);
    }

    /**
     * serviceCategoryId is passed to getAdminServices as given; centerId is not used inside the
     * callbacks.
     */
    public void getServicesList(Context context, String apiToken, final String centerId,
                                String serviceCategoryId) {
        adminServicesInteractorWeakRef.get().showProgress(true);
        RestClient.get().getAdminServices(apiToken, centerId, serviceCategoryId)
                .enqueue(new ApiCallback<ServicesResponseModel>(context) {
                    @Override
                    protected void onSuccess(ServicesResponseModel servicesResponseModel) {
                        if (adminServicesInteractorWeakRef.get() != null) {
                            adminServicesInteractorWeakRef.get().showProgress(false);
                            // The response is passed on without any null or empty check, unlike
                            // the category controllers.
                            adminServicesInteractorWeakRef.get().onGetServicesListSuccess(servicesResponseModel);
                        }
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        if (adminServicesInteractorWeakRef.get() != null) {
                            adminServicesInteractorWeakRef.get().showProgress(false);
                            adminServicesInteractorWeakRef.get().onGetServicesListFailure();
                        }
                    }

                    // Handled the same way as the APIError overload, so every failure ends in
                    // onGetServicesListFailure.
                    @Override
                    protected void onApiError(Throwable error) {
                        if (adminServicesInteractorWeakRef.get() != null) {
                            adminServicesInteractorWeakRef.get().showProgress(false);
                            adminServicesInteractorWeakRef.get().onGetServicesListFailure();
                        }
                    }
                });
    }

}
