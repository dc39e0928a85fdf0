/*
 * Sends a cash payment to the server and turns the answer into calls on the view. applyCashPayment
 * shows the progress bar, reads the access token from AppGlobals and enqueues the Retrofit call.
 * The callback runs later, reports success or error and hides the bar again. The view passed to
 * the constructor is the only state, and every callback goes to it.
 */
package com.cytevik.mpos.screens.payment.cash;

import android.content.Context;

import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.AddCashPaymentRequestModel;
import com.cytevik.mpos.model.CheckoutModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

import retrofit2.Call;

public class PaymentCashPresenter implements PaymentCashContract.PaymentCashPresenter {

    private PaymentCashContract.PaymentCashView mPaymentCashView;

    public PaymentCashPresenter(PaymentCashContract.PaymentCashView paymentCashView) {
        mPaymentCashView = paymentCashView;
    }

    @Override
    public void applyCashPayment(Context context, String centerid, AddCashPaymentRequestModel addCashPaymentRequestModel) {
        // The bar is shown before the call is enqueued, and every callback path below hides it
        // again.
        mPaymentCashView.showCircularProgressBar(true);
        String accesstoken = AppGlobals.getInstance().getAccessToken();
        Call<CheckoutModel> checkoutModelCall = RestClient.get().addCashPayment(accesstoken,
                centerid, addCashPaymentRequestModel);
        checkoutModelCall.enqueue(new ApiCallback<CheckoutModel>(context) {
            @Override
            protected void onSuccess(CheckoutModel checkoutModel) {
                // Success needs both the added flag and no error. When the flag is false and there
                // is no error, neither view result is called and only the bar is hidden.
                if (checkoutModel.isIsCashPaymentAdded() && checkoutModel.getError() == null) {
                    mPaymentCashView.cashPaymentResult(checkoutModel);
                    AnalyticsTracker.getInstance().post("pos-successful-payment");
                } else if (checkoutModel.getError() != null) {
                    mPaymentCashView.cashPaymentResultError(checkoutModel.getError().getMessage());
                    AnalyticsTracker.getInstance().post("pos-failed-payment");
                }
                mPaymentCashView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(APIError error) {
                mPaymentCashView.cashPaymentResultError("");
                mPaymentCashView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(Throwable t) {
                mPaymentCashView.cashPaymentResultError("");
                mPaymentCashView.showCircularProgressBar(false);
            }
        });
    }

}
