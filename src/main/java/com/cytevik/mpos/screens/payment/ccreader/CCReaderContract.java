/*
 * Declares the card-reader payment step as two server calls. The presenter first initiates a card
 * payment for the invoice; the response carries the gateway settings the view needs to start the
 * reader. It then records the finished reader transaction, which returns a checkout model. The
 * view gets a progress toggle, the initiate result or error, the checkout result, and a message
 * for other errors.
 */
package com.cytevik.mpos.screens.payment.ccreader;

import android.content.Context;

import com.cytevik.mpos.model.AddPaymentCreditCardRequestModel;
import com.cytevik.mpos.model.CheckoutModel;
import com.cytevik.mpos.model.InitiatePaymentCreditCardRequestModel;
import com.cytevik.mpos.model.InitiatePaymentCreditCardResponseModel;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public interface CCReaderContract {
    interface CCReaderView extends BaseView {
        public void showCircularProgressBar(boolean show);

        public void getPaymentIntitiateResult(InitiatePaymentCreditCardResponseModel initiatePaymentCreditCardResponseModel);

        public void getPaymentIntitiateResultError();

        public void getAddPaymentCCReaderResult(CheckoutModel checkoutModel);

        public void handleError(String message);
    }

    interface CCReaderPresenter extends BasePresenter {
        public void callIntitiatePaymentCreditCard(Context context, InitiatePaymentCreditCardRequestModel initiatePaymentCreditCardRequestModel);
        public void callAddPaymentCCReader(Context context, AddPaymentCreditCardRequestModel addPaymentCreditCardRequestModel);
    }
}
