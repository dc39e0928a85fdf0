/*
 * Declares the view and presenter pair for gift cards on a payment: the presenter applies or
 * removes a gift card, and the view receives each response, any error and the progress indicator
 * state. Both presenter methods take a Context for the network callback.
 */
package com.cytevik.mpos.screens.payment.giftcard;

import android.content.Context;

import com.cytevik.mpos.model.ApplyGiftCardResponse;
import com.cytevik.mpos.model.PaymentRequest4;
import com.cytevik.mpos.model.UnapplyGiftCardRequest;
import com.cytevik.mpos.model.UnapplyGiftCardResponse;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public interface PaymentGiftcardContract {

    interface View extends BaseView {
        void showCircularProgressBar(boolean status);

        void handleError(String error);

        void applyGiftCardResult(ApplyGiftCardResponse applyGiftCardResponse);

        void unApplyGiftCardResult(UnapplyGiftCardResponse unApplyGiftCardResult);
    }

    interface Presenter extends BasePresenter {

        void applyGiftcard(Context context, PaymentRequest4 applyGiftCardRequest);

        void unApplyGiftcard(Context context, UnapplyGiftCardRequest unapplyGiftCardRequest);
    }
}
