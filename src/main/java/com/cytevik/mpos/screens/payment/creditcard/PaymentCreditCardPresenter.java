/*
 * Looks up a customer's saved cards and pays with one of them, passing each response to the view.
 * It switches the view's progress indicator on before each request and off in every callback. The
 * access token and center ID are read once, when the presenter is built, and reused for every
 * call. Failed payments post a failed-payment analytics event tagged as a card payment.
 */
package com.cytevik.mpos.screens.payment.creditcard;

import android.content.Context;

import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.AddPaymentSavedCardRequest;
import com.cytevik.mpos.model.CheckoutModel;
import com.cytevik.mpos.model.CreditCardsOnFileResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

import java.util.HashMap;
import java.util.Map;

public class PaymentCreditCardPresenter implements PaymentCreditCardContract.PaymentCCPresenter {

    private PaymentCreditCardContract.PaymentCcView mPaymentCcView;

    /**
     * Field initializers run during construction, so a token or center ID set in AppGlobals after
     * this presenter is created is not picked up by it.
     */
    private String accessToken = AppGlobals.getInstance().getAccessToken();
    private String centerId = AppGlobals.getInstance().getCenterId();

    public PaymentCreditCardPresenter(PaymentCreditCardContract.PaymentCcView mPaymentCcView) {
        this.mPaymentCcView = mPaymentCcView;
    }


    @Override
    public void callgetSavedCardonFile(Context context, String firstName) {

        mPaymentCcView.showCircularProgressBar(true);

        // The same firstName value is sent as both the second and third arguments of the lookup.
        RestClient.get().getCreditCardsOnFile(accessToken, firstName, firstName, centerId).enqueue(new ApiCallback<CreditCardsOnFileResponse>(context) {
            @Override
            protected void onSuccess(CreditCardsOnFileResponse cardsOnFileResponse) {
                // The response goes to the view as is; its error field, if any, is not checked
                // here.
                mPaymentCcView.cardOnFileResult(cardsOnFileResponse);
                mPaymentCcView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(APIError error) {
                mPaymentCcView.cardonResultError();
                mPaymentCcView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(Throwable throwable) {
                mPaymentCcView.cardonResultError();
                mPaymentCcView.showCircularProgressBar(false);
            }
        });

    }

    @Override
    public void callPayUsingSavedCreditCard(Context context, AddPaymentSavedCardRequest makePaymentReq) {

        mPaymentCcView.showCircularProgressBar(true);

        Map<String, String> prop = new HashMap<>();
        prop.put("payment_type", "card");

        RestClient.get().addPaymentSavedCard(this.accessToken, makePaymentReq).enqueue(new ApiCallback<CheckoutModel>(context) {
            @Override
            protected void onSuccess(CheckoutModel makePaymentResponse) {
                // A successful payment posts no analytics event; only the two failure callbacks
                // below record one.
                mPaymentCcView.paySavedCardCallResult(makePaymentResponse);
                mPaymentCcView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(APIError error) {
                mPaymentCcView.paySavedCardCallResultError("");
                mPaymentCcView.showCircularProgressBar(false);
                AnalyticsTracker.getInstance().post("pos-failed-payment", prop);

            }

            @Override
            protected void onApiError(Throwable throwable) {
                mPaymentCcView.paySavedCardCallResultError("");
                mPaymentCcView.showCircularProgressBar(false);
                AnalyticsTracker.getInstance().post("pos-failed-payment", prop);
            }
        });
    }
}
