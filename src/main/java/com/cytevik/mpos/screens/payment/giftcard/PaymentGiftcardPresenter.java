/*
 * Applies a gift card to a payment or removes one, using the access token read from AppGlobals at
 * the time of each call. Both methods follow the same steps: show the progress indicator and queue
 * the request through RestClient. In the success callback they pass the response to the view, hide
 * the indicator, and call handleError when the response carries an error. Both failure callbacks
 * call handleError and hide the indicator, so the indicator is never left showing once any
 * callback runs.
 */
package com.cytevik.mpos.screens.payment.giftcard;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.ApplyGiftCardResponse;
import com.cytevik.mpos.model.PaymentRequest4;
import com.cytevik.mpos.model.UnapplyGiftCardRequest;
import com.cytevik.mpos.model.UnapplyGiftCardResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

public class PaymentGiftcardPresenter implements PaymentGiftcardContract.Presenter {
    private PaymentGiftcardContract.View mPayGiftcardView;

    public PaymentGiftcardPresenter(PaymentGiftcardContract.View payGiftcardView) {
        this.mPayGiftcardView = payGiftcardView;
    }

    @Override
    public void unApplyGiftcard(Context context, UnapplyGiftCardRequest unapplyGiftCardRequest) {

        mPayGiftcardView.showCircularProgressBar(true);

        String accessToken = AppGlobals.getInstance().getAccessToken();

        RestClient.get().unapplyGiftCard(accessToken, unapplyGiftCardRequest).enqueue(new ApiCallback<UnapplyGiftCardResponse>(context) {
            @Override
            protected void onSuccess(UnapplyGiftCardResponse unApplyGiftCardResult) {
                // The view always receives the response, even one with an error, before
                // handleError runs, so unApplyGiftCardResult must handle a model whose error field
                // is set.
                mPayGiftcardView.unApplyGiftCardResult(unApplyGiftCardResult);
                mPayGiftcardView.showCircularProgressBar(false);
                if (unApplyGiftCardResult.getError() != null) {
                    mPayGiftcardView.handleError("");
                }
            }

            @Override
            protected void onApiError(APIError error) {
                mPayGiftcardView.handleError("");
                mPayGiftcardView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(Throwable throwable) {
                mPayGiftcardView.handleError("");
                mPayGiftcardView.showCircularProgressBar(false);
            }
        });


    }

    @Override
    public void applyGiftcard(Context context, PaymentRequest4 applyGiftCardRequest) {

        mPayGiftcardView.showCircularProgressBar(true);

        String accessToken = AppGlobals.getInstance().getAccessToken();

        RestClient.get().applyGiftCard(accessToken, applyGiftCardRequest
        ).enqueue(new ApiCallback<ApplyGiftCardResponse>(context) {
            @Override
            protected void onSuccess(ApplyGiftCardResponse applyGiftCardResult) {
                mPayGiftcardView.applyGiftCardResult(applyGiftCardResult);
                mPayGiftcardView.showCircularProgressBar(false);

                // As in the removal path, this check runs after the view has the result and the
                // indicator is hidden, so handleError is the last call the view sees.
                if (applyGiftCardResult.getError() != null) {
                    mPayGiftcardView.handleError("");
                }
            }

            @Override
            protected void onApiError(APIError error) {
                mPayGiftcardView.handleError("");
                mPayGiftcardView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(Throwable throwable) {
                mPayGiftcardView.handleError("");
                mPayGiftcardView.showCircularProgressBar(false);
            }
        });
    }
}
