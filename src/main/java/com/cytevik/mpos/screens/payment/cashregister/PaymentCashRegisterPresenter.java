/*
 * Runs the two server calls behind the cash-register step and passes their answers to the view.
 * assignCashRegisterCall posts a register assignment using the token from AppGlobals.
 * callInvoiceSetting reads the token from SecurePreferences and the center id from shared
 * preferences. It stores the returned invoice, gateway, sign-up URL and autopay settings in
 * AppGlobals, then hands the response to the view. Both calls show the progress bar before
 * enqueuing and hide it in every callback.
 */
package com.cytevik.mpos.screens.payment.cashregister;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.AssignCashRegisterRequest;
import com.cytevik.mpos.model.AssignCashRegisterResponse;
import com.cytevik.mpos.model.InvoiceSettingsResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.util.SecurePreferences;
import com.cytevik.mpos.util.SharedPrefUtils;
import com.cytevik.mpos.util.Trace;

import retrofit2.Call;

public class PaymentCashRegisterPresenter implements PaymentCashRegisterContract.PaymentCashRegisterPresenter {
    private PaymentCashRegisterContract.PaymentCashRegisterView mPaymentCashRegisterView;

    public PaymentCashRegisterPresenter(PaymentCashRegisterContract.PaymentCashRegisterView paymentCashRegisterView) {
        mPaymentCashRegisterView = paymentCashRegisterView;
    }

    @Override
    public void assignCashRegisterCall(Context context, AssignCashRegisterRequest assignCashRegisterRequest) {
        mPaymentCashRegisterView.showCircularProgressBar(true);
        String accesstoken = AppGlobals.getInstance().getAccessToken();
        Call<AssignCashRegisterResponse> assignCashRegisterResponseCall = RestClient.get().assignCashRegister(accesstoken, assignCashRegisterRequest);
        assignCashRegisterResponseCall.enqueue(new ApiCallback<AssignCashRegisterResponse>(context) {
            @Override
            protected void onSuccess(AssignCashRegisterResponse assignCashRegisterResponse) {
                // The response goes to the view unchecked, so any error inside it is left for the
                // view to handle.
                mPaymentCashRegisterView.assignCashRegisterResult(assignCashRegisterResponse);
                mPaymentCashRegisterView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(APIError error) {
                // On either failure the view is told nothing beyond the progress toggle.
                mPaymentCashRegisterView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(Throwable t) {
                mPaymentCashRegisterView.showCircularProgressBar(false);
            }
        });
    }

    @Override
    public void callInvoiceSetting(Context context) {
        mPaymentCashRegisterView.showCircularProgressBar(true);
        SharedPreferences preferences = SharedPrefUtils.getPreferences();
        String accesstoken = SecurePreferences.getInstance().getString("access_token");
        // A missing CenterId falls back to an empty string, which is still sent in the request.
        String centerid = preferences.getString("CenterId", "");
        Call<InvoiceSettingsResponse> assignCashRegisterResponseCall = RestClient.get().getCenterInvoiceSettings(accesstoken, centerid);
        assignCashRegisterResponseCall.enqueue(new ApiCallback<InvoiceSettingsResponse>(context) {
            @Override
            protected void onSuccess(InvoiceSettingsResponse invoiceSettingsResponse) {
                // The settings are cached in AppGlobals before the view is told. The view's result
                // handler, and later screens such as CCReaderFragment when it looks up the gateway
                // mode, read them from there.
                AppGlobals.getInstance().setInvoiceSettings(invoiceSettingsResponse.getInvoiceSettings());
                AppGlobals.getInstance().setPaymentGatewaySettings(invoiceSettingsResponse.getPaymentGateway());
                AppGlobals.getInstance().setStripePaymentSignUpUrl(invoiceSettingsResponse.getStripePaymentSignUpUrl());
                AppGlobals.getInstance().setAutoPayEnabled(invoiceSettingsResponse.isAutopayEnabled());
                // The bar is hidden before the result is delivered; assignCashRegisterCall
                // delivers first and then hides it.
                mPaymentCashRegisterView.showCircularProgressBar(false);
                mPaymentCashRegisterView.getInvoiceSettingResult(invoiceSettingsResponse);
            }

            @Override
            protected void onApiError(APIError error) {
                mPaymentCashRegisterView.showCircularProgressBar(false);
                // Failures are only logged. The view gets no settings result, and AppGlobals keeps
                // whatever settings it held before.
                Trace.d("getCenterInvoiceSettings error");
            }

            @Override
            protected void onApiError(Throwable t) {
                mPaymentCashRegisterView.showCircularProgressBar(false);
                Trace.d("getCenterInvoiceSettings error");
            }
        });
    }
}
