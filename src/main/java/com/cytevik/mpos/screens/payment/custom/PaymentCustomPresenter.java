/*
 * Adds a custom payment to an invoice and loads the custom payment data, forwarding each response
 * to the view. Adding a payment shows the progress indicator first and hides it in every callback;
 * loading the data never touches the indicator. A response that carries an error is still passed
 * to the view before handleError is called, so the view sees the data and then the error.
 */
package com.cytevik.mpos.screens.payment.custom;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.AddCustomPaymentRequest;
import com.cytevik.mpos.model.AddCustomPaymentResponse;
import com.cytevik.mpos.model.GetCustomPaymentDataResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

public class PaymentCustomPresenter implements PaymentCustomContract.Presenter {
    private PaymentCustomContract.View mPaymentCustomView;

    public PaymentCustomPresenter(PaymentCustomContract.View paymentCustomView) {
        this.mPaymentCustomView = paymentCustomView;
    }

    @Override
    public void addCustomPayment(Context context, String invoiceid, AddCustomPaymentRequest addCustomPaymentRequest) {

        mPaymentCustomView.showCircularProgressBar(true);

        // Read on every call, so the request uses whatever token AppGlobals holds at that moment.
        String accessToken = AppGlobals.getInstance().getAccessToken();

        RestClient.get().addCustomPayment(accessToken, invoiceid, addCustomPaymentRequest).enqueue(new ApiCallback<AddCustomPaymentResponse>(context) {
            @Override
            protected void onSuccess(AddCustomPaymentResponse addCustomPaymentResponse) {
                // The result arrives first, the indicator is hidden, and only then is an error in
                // the response reported.
                mPaymentCustomView.customPaymentResult(addCustomPaymentResponse);
                mPaymentCustomView.showCircularProgressBar(false);
                if (addCustomPaymentResponse.getError() != null) {
                    mPaymentCustomView.handleError("");
                }

            }

            @Override
            protected void onApiError(APIError error) {
                mPaymentCustomView.handleError("");
                mPaymentCustomView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(Throwable throwable) {
                mPaymentCustomView.handleError("");
                mPaymentCustomView.showCircularProgressBar(false);
            }
        });


    }

    @Override
    public void getcustomPaymentList(Context context) {

        // No progress indicator is shown for this request, so the failure callbacks below have
        // nothing to hide and only report the error.
        String accessToken = AppGlobals.getInstance().getAccessToken();

        RestClient.get().getCustomPaymentData(accessToken).enqueue(new ApiCallback<GetCustomPaymentDataResponseModel>(context) {
            @Override
            protected void onSuccess(GetCustomPaymentDataResponseModel getCustomPaymentDataResponseModel) {
                mPaymentCustomView.customPaymentList(getCustomPaymentDataResponseModel);

                if (getCustomPaymentDataResponseModel.getError() != null) {
                    // Unlike the add path, this one passes the response error's own message to the
                    // view.
                    mPaymentCustomView.handleError(getCustomPaymentDataResponseModel.getError().getMessage());
                }
            }

            @Override
            protected void onApiError(APIError error) {
                mPaymentCustomView.handleError("");
            }

            @Override
            protected void onApiError(Throwable throwable) {
                mPaymentCustomView.handleError("");
            }
        });

    }
}
