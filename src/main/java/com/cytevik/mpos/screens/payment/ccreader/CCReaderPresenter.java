/*
 * Drives the card-reader payment screen with two requests: one starts a card payment, the other
 * adds the finished payment to a checkout. Each outcome is reported to the view passed to the
 * constructor. Every call shows the view's progress indicator, reads the current access token from
 * AppGlobals, queues the request through RestClient, and hides the indicator in every callback
 * path. Adding a payment also posts a success or failure analytics event, chosen by the response's
 * error field.
 */
package com.cytevik.mpos.screens.payment.ccreader;

import android.content.Context;

import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.AddPaymentCreditCardRequestModel;
import com.cytevik.mpos.model.CheckoutModel;
import com.cytevik.mpos.model.InitiatePaymentCreditCardRequestModel;
import com.cytevik.mpos.model.InitiatePaymentCreditCardResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

import java.util.HashMap;
import java.util.Map;

public class CCReaderPresenter implements CCReaderContract.CCReaderPresenter {

    /**
     * Receives every result, error and progress change; it is set once in the constructor and
     * never replaced.
     */
    private CCReaderContract.CCReaderView mCcReaderView;

    public CCReaderPresenter(CCReaderContract.CCReaderView ccReaderView) {
        this.mCcReaderView = ccReaderView;
    }

    @Override
    public void callIntitiatePaymentCreditCard(Context context, InitiatePaymentCreditCardRequestModel ccReaderSendModel) {

        mCcReaderView.showCircularProgressBar(true);

        String accessToken = AppGlobals.getInstance().getAccessToken();

        // enqueue returns at once; the outcome arrives later through one of the three overridden
        // callback methods below.
        RestClient.get().initiatePaymentCreditCard(accessToken, ccReaderSendModel).enqueue(new ApiCallback<InitiatePaymentCreditCardResponseModel>(context) {
            @Override
            protected void onSuccess(InitiatePaymentCreditCardResponseModel initiatePaymentCreditCardResponseModel) {
                // The view gets the response even when it carries an error, so
                // getPaymentIntitiateResult must cope with an error-bearing model; handleError
                // then follows with that error's message.
                mCcReaderView.getPaymentIntitiateResult(initiatePaymentCreditCardResponseModel);
                mCcReaderView.showCircularProgressBar(false);
                if (initiatePaymentCreditCardResponseModel.getError() != null) {
                    mCcReaderView.handleError(initiatePaymentCreditCardResponseModel.getError().getMessage());
                }
            }

            @Override
            protected void onApiError(APIError error) {
                mCcReaderView.getPaymentIntitiateResultError();
                mCcReaderView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(Throwable throwable) {
                mCcReaderView.getPaymentIntitiateResultError();
                mCcReaderView.showCircularProgressBar(false);

            }
        });

    }

    @Override
    public void callAddPaymentCCReader(Context context, AddPaymentCreditCardRequestModel addPaymentSendModel) {


        mCcReaderView.showCircularProgressBar(true);

        Map<String, String> prop = new HashMap<>();
        // Captured by the callback below and sent with both analytics events, tagging them as
        // card-reader payments.
        prop.put("payment_type", "card_reader");

        String accessToken = AppGlobals.getInstance().getAccessToken();

        RestClient.get().addPaymentCreditCard(accessToken, addPaymentSendModel).enqueue(new ApiCallback<CheckoutModel>(context) {
            @Override
            protected void onSuccess(CheckoutModel checkoutModel) {
                // A response with a null error counts as a successful payment. Any error object
                // instead sends its message to the view and records a failed-payment event, and
                // the checkout is not passed on.
                if (checkoutModel.getError() == null) {
                    mCcReaderView.getAddPaymentCCReaderResult(checkoutModel);
                    AnalyticsTracker.getInstance().post("pos-successful-payment", prop);
                } else {
                    mCcReaderView.handleError(checkoutModel.getError().getMessage());
                    AnalyticsTracker.getInstance().post("pos-failed-payment", prop);
                }
                mCcReaderView.showCircularProgressBar(false);
            }

            // Neither failure path reports anything to the view beyond hiding the progress
            // indicator, and neither posts an analytics event.
            @Override
            protected void onApiError(APIError error) {
                mCcReaderView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(Throwable throwable) {
                mCcReaderView.showCircularProgressBar(false);
            }
        });
    }
}
