/*
 * Drives the payment screen's server calls: each implemented method turns on the view's progress
 * bar, enqueues a RestClient request that carries the access token held in AppGlobals, and turns
 * the bar off again from whichever ApiCallback method fires. Results flow back only through the
 * PaymentView given to the constructor. That view is the only state the presenter keeps, and it is
 * used from callbacks that run after the request returns.
 */
package com.cytevik.mpos.screens.payment;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.AddCashPaymentRequestModel;
import com.cytevik.mpos.model.CloseInvoiceResponseModel;
import com.cytevik.mpos.model.InvoiceRequestModel;
import com.cytevik.mpos.model.SaveCardRequestModel;
import com.cytevik.mpos.model.StripeSettingsResponse;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

public class PaymentPresenter implements PaymentContract.PaymentPresenter {
    /**
     * Kept for the presenter's whole lifetime and called from asynchronous callbacks, so the view
     * must still accept calls when a response arrives.
     */
    private PaymentContract.PaymentView mPaymentView;

    public PaymentPresenter(PaymentContract.PaymentView mPaymentView) {
        this.mPaymentView = mPaymentView;
    }

    @Override
    public void callStripeSetting(Context context) {
        this.mPaymentView.showCircularProgressBar(true);
        String accessToken = AppGlobals.getInstance().getAccessToken();
        String centerId = AppGlobals.getInstance().getCenterId();
        RestClient.get().getStripeSettings(accessToken, centerId).enqueue(new ApiCallback<StripeSettingsResponse>(context) {
            @Override
            protected void onSuccess(StripeSettingsResponse response) {
                PaymentPresenter.this.mPaymentView.stripeSettingResultCall(response);
                PaymentPresenter.this.mPaymentView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(APIError error) {
                PaymentPresenter.this.mPaymentView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(Throwable t) {
                PaymentPresenter.this.mPaymentView.showCircularProgressBar(false);
            }
        });
    }

    @Override
    public void callCheckout(Context context, String invoiceId) {
        this.mPaymentView.showCircularProgressBar(true);
        RestClient.get().getAppointmentGroupDetailsByInvoiceId(AppGlobals.getInstance().getAccessToken(), invoiceId).enqueue(new ApiCallback<AppointmentGroupResponseModel>(context) {
            @Override
            protected void onSuccess(AppointmentGroupResponseModel response) {
                PaymentPresenter.this.mPaymentView.invoiceResultCall(response);
                PaymentPresenter.this.mPaymentView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(APIError error) {
                PaymentPresenter.this.mPaymentView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(Throwable t) {
                PaymentPresenter.this.mPaymentView.showCircularProgressBar(false);
            }
        });
    }

    @Override
    public void closeInvoice(Context context, InvoiceRequestModel invoiceRequestModel) {
        this.mPaymentView.showCircularProgressBar(true);
        RestClient.get().setCloseToInvoice(AppGlobals.getInstance().getAccessToken(), invoiceRequestModel).enqueue(new ApiCallback<CloseInvoiceResponseModel>(context) {
            @Override
            protected void onSuccess(CloseInvoiceResponseModel closeInvoiceResponseModel) {
                // closeInvoiceResult receives the response even when it carries an error, so in
                // that case the view first gets the result and then the error message through
                // handleError.
                PaymentPresenter.this.mPaymentView.closeInvoiceResult(closeInvoiceResponseModel);
                if (closeInvoiceResponseModel.getError() != null) {
                    PaymentPresenter.this.mPaymentView.handleError(closeInvoiceResponseModel.getError().getMessage());
                }
                PaymentPresenter.this.mPaymentView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(APIError error) {
                // Both failure overloads pass handleError the same fixed argument, so the view
                // cannot tell the two kinds of failure apart from the message.
                PaymentPresenter.this.mPaymentView.handleError("");
                PaymentPresenter.this.mPaymentView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(Throwable t) {
                PaymentPresenter.this.mPaymentView.handleError("");
                PaymentPresenter.this.mPaymentView.showCircularProgressBar(false);
            }
        });
    }

    @Override
    public void callApplyCash(String accessToken, String centerId, AddCashPaymentRequestModel addCashPaymentRequestModel) {
    }

    @Override
    public void callSaveOnCard(String cardToken, SaveCardRequestModel saveCardRequestModel) {
    }
}
