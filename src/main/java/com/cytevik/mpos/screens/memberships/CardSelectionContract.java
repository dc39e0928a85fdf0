/*
 * Pairs the card-selection screen's view callbacks with the presenter calls that feed them. The
 * presenter runs three server requests and answers through the view's update, progress and failure
 * methods.
 */
package com.cytevik.mpos.screens.memberships;

import android.content.Context;

import com.cytevik.mpos.model.membership.CardReadersResponse;
import com.cytevik.mpos.model.membership.GetUserPaymentAccountsResponse;
import com.cytevik.mpos.model.membership.SavePaymentRequest;
import com.cytevik.mpos.model.membership.SavePaymentResponse;

public class CardSelectionContract {

    interface CardSelectionView
    {
        void updateUiWithPaymentAccountsList(GetUserPaymentAccountsResponse accountsList);

        void linkCardToMembershipResponse(SavePaymentResponse response);

        void showProgress(boolean isShow);

        void updateUiWithCardReaderResponse(CardReadersResponse response);

        /**
         * Takes the server's own error object; the overload below with no argument is for failures
         * that carry none.
         */
        void onApiFailure(com.cytevik.mpos.model.Error error);

        void onApiFailure();
    }

    interface Presenter
    {
        /**
         * Each presenter call is asynchronous, so its result arrives later through the view
         * methods above.
         */
        void getCards(Context context,String authorization, String centerId, String guestId, Integer invoiceId);

        void linkCardToMembership(Context context, String authorization, String centerId, SavePaymentRequest savePaymentRequest);

        void getCardReaders(Context context,String authorization, String centerId, int skip, int limit, String status);
    }
}
