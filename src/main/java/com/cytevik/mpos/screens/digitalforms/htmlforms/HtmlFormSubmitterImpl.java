/*
 * Submits an HTML form by calling the expireCustomForm endpoint with the session access token, the
 * payment id and the form id. Progress and results are reported to an HtmlFormView. Loading is
 * switched on before the request and off in each of the three callbacks, and only a non-null
 * success result is passed to onFormLoaded.
 */
package com.cytevik.mpos.screens.digitalforms.htmlforms;

import android.content.Context;

import app.form.model.FormSubmitResult;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

public class HtmlFormSubmitterImpl implements HtmlFormSubmitter {

    private HtmlFormView view;

    private String authToken;

    public HtmlFormSubmitterImpl(HtmlFormView view) {
        this.view = view;
    }


    @Override
    public void submitForm(final Context context, String paymentId, String formId) {
        // The token is read again on each call, so every submission uses whatever token the
        // session holds at that moment.
        authToken = AppSession.getInstance().getAccessToken();
        view.setLoading(true);

        ApiClient2.getService().expireCustomForm(authToken, paymentId, formId).enqueue(new BaseCallback<FormSubmitResult>(context) {
            @Override
            protected void onError(Throwable t) {
                view.setLoading(false);
            }

            @Override
            protected void onApiError(ApiError apiError) {
                view.setLoading(false);
            }

            @Override
            protected void onSuccess(FormSubmitResult result) {
                view.setLoading(false);
                if (result != null) {
                    view.onFormLoaded(result);
                }
            }
        });
    }
}
