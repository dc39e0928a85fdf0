/*
 * Pairs the add-card fragment with its presenter: the fragment builds a SaveCardRequestModel and
 * calls addCreditCardCall, and the presenter answers through the view methods.
 */
package com.cytevik.mpos.screens.payment.addcreditcard;

import android.content.Context;

import com.cytevik.mpos.model.SaveCardRequestModel;
import com.cytevik.mpos.model.SaveCardResponseModel;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public interface PaymentAddCreditcardContract {

    interface PaymentAddCreditcardView extends BaseView {
        void addCreditCardCallResult(SaveCardResponseModel saveCardResponseModel);

        /**
         * The fragment shows this string to the user as a snackbar.
         */
        void addCreditCardCallResultError(String str);

        void showCircularProgressBar(boolean z);
    }

    interface PaymentAddCreditcardPresenter extends BasePresenter {
        void addCreditCardCall(Context context, SaveCardRequestModel saveCardRequestModel);
    }
}
