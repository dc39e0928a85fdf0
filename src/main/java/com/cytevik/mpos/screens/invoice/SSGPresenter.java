/*
 * Sends an SSG change for an invoice, together with a Credentials object built from two string
 * arguments, and reports the outcome to the view. Success requires the reply's isSSGChanged flag;
 * a false flag and both error paths end in onUpdateSSGFailed. Progress is hidden before every
 * outcome.
 */
package com.cytevik.mpos.screens.invoice;

import android.content.Context;

import com.cytevik.mpos.model.invoice.Credentials;
import com.cytevik.mpos.model.invoice.UpdateSSGRequest;
import com.cytevik.mpos.model.invoice.UpdateSSGResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

class SSGPresenter implements SSGContract.Presenter {

    /**
     * Held as a strong reference, so the callbacks below call the view directly with no null or
     * finished check.
     */
    private SSGContract.View ssgView;

    SSGPresenter(SSGContract.View ssgView) {
        this.ssgView = ssgView;
    }

    @Override
    public void updateSSG(Context context, String invoiceId, String centerId, String username, String password, double ssg) {
        ssgView.showProgress(true);
        UpdateSSGRequest request = new UpdateSSGRequest();
        request.setCredentials(new Credentials(username, password));
        request.setSSG(ssg);
        RestClient.get().updateSSG(invoiceId, centerId, request).enqueue(new ApiCallback<UpdateSSGResponse>(context) {
            @Override
            protected void onSuccess(UpdateSSGResponse updateSSGResponse) {
                ssgView.showProgress(false);
                if (updateSSGResponse.isSSGChanged()) {
                    ssgView.onUpdateSSGSuccess(updateSSGResponse.getInvoice());
                } else {
                    ssgView.onUpdateSSGFailed();
                }
            }

            @Override
            protected void onApiError(APIError error) {
                ssgView.showProgress(false);
                ssgView.onUpdateSSGFailed();
            }

            @Override
            protected void onApiError(Throwable error) {
                ssgView.showProgress(false);
                ssgView.onUpdateSSGFailed();
            }
        });
    }
}
