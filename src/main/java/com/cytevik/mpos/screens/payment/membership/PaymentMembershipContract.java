/*
 * Declares the view/presenter pair for listing a guest's memberships and for applying or removing
 * one on an invoice during payment; each of the three operations has its own result and error
 * callback on the view, plus a shared progress-bar toggle.
 */
package com.cytevik.mpos.screens.payment.membership;

import android.content.Context;

import com.cytevik.mpos.model.ApplyMembershipResponse;
import com.cytevik.mpos.model.GuestMembershipsResponse;
import com.cytevik.mpos.model.UnapplyMembershipResponse;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public interface PaymentMembershipContract {

    interface PaymentView extends BaseView {
        void getMembershipCallResult(GuestMembershipsResponse guestMembershipsResponse);
        void getMembershipCallResultError(String error);

        void showCircularProgressBar(boolean b);

        void applyMembershipCallResult(ApplyMembershipResponse applyMembershipResponse);
        void applyMembershipCallResultError(String error);

        void unApplyMembershipCallResult(UnapplyMembershipResponse unapplyMembershipResponse);
        void UnApplyMembershipCallResultError(String error);
    }

    interface PaymentPresenter extends BasePresenter {
        void getMembershipCall(Context context, String centerId, String accessToken1, String myGuest);

        /**
         * An amount of 0 means no amount is set on the request.
         */
        void applyMembershipCall(Context context, String invoiceId, String membershipUserId, double amount);

        /**
         * credits becomes the request's applyCredits flag.
         */
        void unApplyMembershipCall(Context context, String invoiceId, String membershipUserId, boolean credits);
    }
}
