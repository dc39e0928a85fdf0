/*
 * Declares the view and presenter pair for custom payments: the presenter adds a custom payment to
 * an invoice, given by ID apart from the request body, and fetches custom payment data, while the
 * view shows results, errors and progress.
 */
package com.cytevik.mpos.screens.payment.custom;

import android.content.Context;

import com.cytevik.mpos.model.AddCustomPaymentRequest;
import com.cytevik.mpos.model.AddCustomPaymentResponse;
import com.cytevik.mpos.model.GetCustomPaymentDataResponseModel;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public interface PaymentCustomContract {

    interface View extends BaseView {
        void showCircularProgressBar(boolean status);

        void handleError(String error);

        void customPaymentResult(AddCustomPaymentResponse addCustomPaymentResponse);

        void customPaymentList(GetCustomPaymentDataResponseModel paymentDataResponseModel);
    }

    interface Presenter extends BasePresenter {
        void addCustomPayment(Context context, String invoiceid, AddCustomPaymentRequest addCustomPaymentRequest);

        void getcustomPaymentList(Context context);
    }
}
