/*
 * Declares the presenter and view pair for paying with a card already saved on file: the presenter
 * fetches saved cards and submits a payment, and the view receives the card list, the payment
 * result or an error message, plus progress changes.
 */
package com.cytevik.mpos.screens.payment.creditcard;

import android.content.Context;

import com.cytevik.mpos.model.AddPaymentSavedCardRequest;
import com.cytevik.mpos.model.CheckoutModel;
import com.cytevik.mpos.model.CreditCardsOnFileResponse;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public interface PaymentCreditCardContract {

    interface PaymentCCPresenter extends BasePresenter {

        void callgetSavedCardonFile(Context context, String firstName);

        void callPayUsingSavedCreditCard(Context context, AddPaymentSavedCardRequest makePaymentReq);
    }


    interface PaymentCcView extends BaseView {


        void showCircularProgressBar(boolean status);

        void cardonResultError();

        void cardOnFileResult(CreditCardsOnFileResponse cardsOnFileResponse);

        void paySavedCardCallResult(CheckoutModel response);

        void paySavedCardCallResultError(String errorMessage);
    }

}
