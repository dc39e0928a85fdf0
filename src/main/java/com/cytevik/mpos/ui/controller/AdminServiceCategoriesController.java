/*
 * Loads the service categories of one centre for the admin category screen and passes them to an
 * AdminServiceCategoriesInteractor held through a weak reference. A single method enqueues the
 * request, shows progress first, and each callback hides it and calls the success or failure
 * method if the interactor is still reachable.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.model.CategoriesResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.AdminServiceCategoriesInteractor;

import java.lang.ref.WeakReference;

public class AdminServiceCategoriesController extends com.cytevik.mpos.ui.controller.BaseController {

    /**
     * Weak so the pending request does not keep the interactor alive; callbacks skip all work once
     * get() returns null.
     */
    private WeakReference<AdminServiceCategoriesInteractor> adminServicesInteractorWeakRef;

    public AdminServiceCategoriesController(AdminServiceCategoriesInteractor adminServicesInteractor) {
        super(adminServicesInteractor);
        this.adminServicesInteractorWeakRef = new WeakReference<AdminServiceCategoriesInteractor>(adminServicesInteractor);
    }

    /**
     * The request is enqueued, so this returns at once and the interactor hears back only through
     * the callbacks.
     */
    public void getCategories(Context context, String apiToken, String centerId) {
        adminServicesInteractorWeakRef.get().showProgress(true);
        RestClient.get().getListOfCategories(apiToken, centerId, null)
                .enqueue(new ApiCallback<CategoriesResponseModel>(context) {
                    @Override
                    protected void onSuccess(CategoriesResponseModel categoriesResponseModel) {
                        if (adminServicesInteractorWeakRef.get() != null) {
                            adminServicesInteractorWeakRef.get().showProgress(false);
                            // A null or empty category list hides the progress indicator but calls
                            // neither onGetCategoriesSuccess nor onGetCategoriesFailure, leaving
                            // the screen as it was.
                            if (categoriesResponseModel != null && categoriesResponseModel.getCategories() != null &&
                                    categoriesResponseModel.getCategories().size() > 0) {
                                adminServicesInteractorWeakRef.get().onGetCategoriesSuccess(categoriesResponseModel);
                            }
                        }
                    }

                    // Both failure overloads hide progress and report the same
                    // onGetCategoriesFailure.
                    @Override
                    protected void onApiError(APIError error) {
                        if (adminServicesInteractorWeakRef.get() != null) {
                            adminServicesInteractorWeakRef.get().showProgress(false);
                            adminServicesInteractorWeakRef.get().onGetCategoriesFailure();
                        }
                    }

                    @Override
                    protected void onApiError(Throwable error) {
                        if (adminServicesInteractorWeakRef.get() != null) {
                            adminServicesInteractorWeakRef.get().showProgress(false);
                            adminServicesInteractorWeakRef.get().onGetCategoriesFailure();
                        }
                    }
                });
    }
}
