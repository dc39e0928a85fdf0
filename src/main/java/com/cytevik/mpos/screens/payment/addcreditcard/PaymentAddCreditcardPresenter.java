/*
 * Sends a prepared card-on-file request to the server and maps the outcome onto the add-card view.
 * The progress bar is raised before the call. Each callback hides it first, before any result or
 * error reaches the view, so the view's reaction runs with the bar already gone.
 */
package com.cytevik.mpos.screens.payment.addcreditcard;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.SaveCardRequestModel;
import com.cytevik.mpos.model.SaveCardResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

public class PaymentAddCreditcardPresenter implements PaymentAddCreditcardContract.PaymentAddCreditcardPresenter {
    private PaymentAddCreditcardContract.PaymentAddCreditcardView mView;

    public PaymentAddCreditcardPresenter(PaymentAddCreditcardContract.PaymentAddCreditcardView mView) {
        this.mView = mView;
    }

    @Override
    public void addCreditCardCall(Context context, SaveCardRequestModel saveCardRequestModel) {
        this.mView.showCircularProgressBar(true);
        RestClient.get().saveCardOnFile(AppGlobals.getInstance().getAccessToken(), saveCardRequestModel).enqueue(new ApiCallback<SaveCardResponseModel>(context) {
            @Override
            protected void onSuccess(SaveCardResponseModel saveCardResponseModel) {
                PaymentAddCreditcardPresenter.this.mView.showCircularProgressBar(false);
                // A response delivered to onSuccess can still carry an error object; only a
                // response without one counts as a saved card, and otherwise the error's message
                // is shown.
                if (saveCardResponseModel.getError() == null) {
                    PaymentAddCreditcardPresenter.this.mView.addCreditCardCallResult(saveCardResponseModel);
                } else {
                    PaymentAddCreditcardPresenter.this.mView.addCreditCardCallResultError(saveCardResponseModel.getError().getMessage());
                }
            }

            @Override
            protected void onApiError(APIError error) {
                PaymentAddCreditcardPresenter.this.mView.showCircularProgressBar(false);
                PaymentAddCreditcardPresenter.this.mView.addCreditCardCallResultError("");
            }

            @Override
            protected void onApiError(Throwable t) {
                PaymentAddCreditcardPresenter.this.mView.showCircularProgressBar(false);
            }
        });
    }
}
