/*
 * Sends a guest's signature to the server through RestClient and reports the result to a weakly
 * held view. It follows the same pattern as the card-selection presenter: progress on, progress
 * off, then the result or a failure.
 */
package com.cytevik.mpos.screens.memberships;

import android.content.Context;

import app.payment.model.SignatureRequest;
import com.cytevik.mpos.model.membership.AddSignatureResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

import java.lang.ref.WeakReference;

public class SignatureTNCPresenter implements SignatureTNCContract.Presenter {

    private WeakReference<SignatureTNCContract.SignatureTNCView> weakReference;

    public SignatureTNCPresenter(SignatureTNCContract.SignatureTNCView signatureTNCView) {
        weakReference = new WeakReference<>(signatureTNCView);
    }

    @Override
    public void saveSignature(Context context, String authorization, String centerId, String guestId, SignatureRequest addSignatureRequest) {
        // The view must be reachable when saving starts, because get() is used here without a
        // check.
        weakReference.get().showProgress(true);
        RestClient.get().saveSignature(authorization, guestId, centerId, addSignatureRequest).enqueue(new ApiCallback<AddSignatureResponse>(context) {
            @Override
            protected void onSuccess(AddSignatureResponse response) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    // Only a body marked successful reaches the view. A null or unsuccessful body
                    // just hides progress and triggers no failure callback.
                    if (response != null && response.isSuccess()) {
                        weakReference.get().updateUiWithSignatureResponse(response);
                    }
                }
            }

            // Errors and transport failures both map to onApiFailure() without details, and the
            // onApiFailure(Error) overload is never called here.
            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onApiFailure();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onApiFailure();
                }
            }
        });
    }
}
