/*
 * Declares the presenter and view halves of the cash-payment step. The presenter takes a center id
 * and a cash payment request. The view is told through a progress toggle, a success callback
 * carrying the checkout, or an error callback carrying a message.
 */
package com.cytevik.mpos.screens.payment.cash;

import android.content.Context;

import com.cytevik.mpos.model.AddCashPaymentRequestModel;
import com.cytevik.mpos.model.CheckoutModel;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public interface PaymentCashContract {

    interface PaymentCashPresenter extends BasePresenter {
        public void applyCashPayment(Context context,
                                     String centerid,
                                     AddCashPaymentRequestModel addCashPaymentRequestModel);

    }

    interface PaymentCashView extends BaseView {

        public void showCircularProgressBar(boolean show);

        public void cashPaymentResult(CheckoutModel checkoutModel);

        public void cashPaymentResultError(String errorMessage);
    }

}
