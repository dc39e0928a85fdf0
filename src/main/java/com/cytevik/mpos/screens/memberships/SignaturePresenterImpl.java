/*
 * Sends a guest's membership signature to the server and reports the outcome to a weakly held
 * SignatureView. submitSignature shows progress and enqueues the request. The callback then hides
 * progress and calls onRequestFailed on either failure path, or onSignatureSubmitted on success.
 */
package com.cytevik.mpos.screens.memberships;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.payment.model.ApiResponse;
import app.payment.model.SignatureRequest;

public class SignaturePresenterImpl implements SignaturePresenter {
    private WeakReference<SignatureView> viewRef;

    public SignaturePresenterImpl(SignatureView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void submitSignature(Context context, String center_id, String catalog_id, String guestId,
                                SignatureRequest request) {
        // The view must still be reachable here; unlike the callbacks, this line does not check
        // for null.
        viewRef.get().showProgress(true);
        // The service expects guest id before catalog id, so the order differs from this method's
        // parameters.
        ApiClient2.getService().saveMembershipSignature(center_id, guestId, catalog_id, request)
                .enqueue(new BaseCallback<ApiResponse>(context) {
                    @Override
                    protected void onError(Throwable t) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            viewRef.get().onRequestFailed();
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            viewRef.get().onRequestFailed();
                        }
                    }

                    @Override
                    protected void onSuccess(ApiResponse response) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            // A response that is null or not successful only hides progress, so
                            // the view hears nothing further.
                            if (response != null && response.isSuccess()) {
                                viewRef.get().onSignatureSubmitted(response);
                            }
                        }
                    }
                });
    }
}
