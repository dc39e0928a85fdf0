/*
 * Implements the profile-screen presenter contract against a view held through a weak reference,
 * without BaseController. It removes an employee's stored signature and loads employee details
 * through RestClient. Each callback hides progress and then calls the matching success or failure
 * method on the view, skipping the call if the view has been collected. Only removeSignature shows
 * progress before its request; getEmployeeDetails only hides it.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.model.GetEmployeeResponse;
import com.cytevik.mpos.model.RemoveSignatureResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.ProfileScreenInteractor;
import com.cytevik.mpos.util.Trace;

import java.lang.ref.WeakReference;

public class ProfileScreenPresenter implements ProfileScreenInteractor.ProfileScreenPresenter {
    /**
     * Held weakly so pending callbacks do not keep the view alive; every callback checks get() for
     * null.
     */
    private WeakReference<ProfileScreenInteractor.ProfileScreenView> weakReference;

    public ProfileScreenPresenter(ProfileScreenInteractor.ProfileScreenView profileScreenView) {
        weakReference = new WeakReference<>(profileScreenView);
    }

    @Override
    public void removeSignature(Context context, final String accessToken, String employeeId) {
        // Progress is shown before the request; each callback path hides it again.
        weakReference.get().showProgress(true);
        RestClient.get().removeSignature(accessToken, employeeId).enqueue(new ApiCallback<RemoveSignatureResponse>(context) {
            @Override
            protected void onSuccess(RemoveSignatureResponse response) {
                if (weakReference.get() != null) {
                    // Success needs a non-null response with no error; a null response or an error
                    // body both end in onSignatureRemovalFailed.
                    if (response != null && response.getError() == null) {
                        weakReference.get().showProgress(false);
                        weakReference.get().onSignatureRemoved();
                    } else {
                        if (response != null) {
                            // When the response is not null, this branch is reached only because
                            // its error is non-null, so reading the message and code is covered by
                            // the check above.
                            Trace.d("Error while removing the doctor signature: " + response.getError().getMessage() + " code: " + response.getError().getCode());
                        }
                        weakReference.get().showProgress(false);
                        weakReference.get().onSignatureRemovalFailed();
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    Trace.d(error.toString());
                    weakReference.get().showProgress(false);
                    weakReference.get().onSignatureRemovalFailed();
                }
            }


            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    Trace.d(t.toString());
                    weakReference.get().showProgress(false);
                    weakReference.get().onSignatureRemovalFailed();
                }
            }
        });
    }

    @Override
    public void getEmployeeDetails(Context context, final String accessToken, String userId) {

        // No progress is shown before this request, although every callback hides it.
        RestClient.get().getEmployee(accessToken, userId).enqueue(new ApiCallback<GetEmployeeResponse>(context) {
            @Override
            protected void onSuccess(GetEmployeeResponse getEmployeeResponse) {
                if (weakReference.get() != null) {
                    // Success needs both no error and a non-null employee; a clean response
                    // without an employee is reported as failure.
                    if (getEmployeeResponse.getError() == null && getEmployeeResponse.getEmployee() != null) {
                        weakReference.get().showProgress(false);
                        weakReference.get().onGetEmpDetails(getEmployeeResponse.getEmployee());
                    } else {
                        weakReference.get().showProgress(false);

                        weakReference.get().onGetEmpDetailsFailed();
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);

                    weakReference.get().onGetEmpDetailsFailed();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);

                    weakReference.get().onGetEmpDetailsFailed();
                }
            }
        });
    }
}
