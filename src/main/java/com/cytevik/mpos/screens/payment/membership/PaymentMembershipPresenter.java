/*
 * Implements the membership presenter by building each request, enqueuing it through RestClient
 * with the AppGlobals access token, and routing the outcome to the view. Every path turns the
 * progress bar on before the call and off in each callback. Each operation reports exactly one of
 * its result or error callbacks: the response's own error message when it has one, or an empty
 * string when either onApiError overload runs. Apply and unapply both send an
 * ApplyMembershipRequest carrying the invoice and membership user ids.
 */
package com.cytevik.mpos.screens.payment.membership;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.ApplyMembershipRequest;
import com.cytevik.mpos.model.ApplyMembershipResponse;
import com.cytevik.mpos.model.GuestMembershipsResponse;
import com.cytevik.mpos.model.UnapplyMembershipResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

import retrofit2.Call;

public class PaymentMembershipPresenter implements PaymentMembershipContract.PaymentPresenter {
    /**
     * Set once by the constructor and used by all callbacks; it is never cleared here.
     */
    private PaymentMembershipContract.PaymentView mPaymentView;

    public PaymentMembershipPresenter(PaymentMembershipContract.PaymentView paymentView) {
        this.mPaymentView = paymentView;
    }

    @Override
    public void getMembershipCall(Context context, String centerId, String accessToken, String myGuest) {
        // The lookup shows the spinner first and hides it after notifying the view, whereas apply
        // and unapply hide it before notifying.
        mPaymentView.showCircularProgressBar(true);
        String access_token = AppGlobals.getInstance().getAccessToken();
        // centerId fills two request values, then the caller's accessToken and myGuest follow; the
        // first value is the stored AppGlobals token, not the accessToken argument.
        Call<GuestMembershipsResponse> membershipCall_ = RestClient.get().getMembershipsOfGuest(access_token,
                centerId, centerId, accessToken, myGuest);
        membershipCall_.enqueue(new ApiCallback<GuestMembershipsResponse>(context) {
            @Override
            protected void onSuccess(GuestMembershipsResponse guestMembershipsResponse) {
                if (guestMembershipsResponse.getError() == null)
                    mPaymentView.getMembershipCallResult(guestMembershipsResponse);
                else mPaymentView.getMembershipCallResultError(guestMembershipsResponse.getError().getMessage());
                mPaymentView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(APIError error) {
                // Both failure overloads report an empty message rather than reading anything from
                // error.
                mPaymentView.getMembershipCallResultError("");
                mPaymentView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(Throwable error) {
                mPaymentView.getMembershipCallResultError("");
                mPaymentView.showCircularProgressBar(false);
            }
        });
    }

    @Override
    public void applyMembershipCall(Context context, String invoiceId, String membershipUserId, double amount) {
        mPaymentView.showCircularProgressBar(true);
        String access_token = AppGlobals.getInstance().getAccessToken();
        ApplyMembershipRequest applyMembershipRequest = new ApplyMembershipRequest();
        applyMembershipRequest.setInvoiceId(invoiceId);
        applyMembershipRequest.setMembershipUserId(membershipUserId);
        // A zero amount leaves the amount unset; e.g. 0.0 sets only invoiceId and
        // membershipUserId, while 25.5 also sets amount 25.5. Any nonzero value, negatives
        // included, is set.
        if (amount != 0) applyMembershipRequest.setAmount(amount);
        Call<ApplyMembershipResponse> applyMembershipCall = RestClient.get().applyMembership(access_token,
                applyMembershipRequest);
        applyMembershipCall.enqueue(new ApiCallback<ApplyMembershipResponse>(context) {
            @Override
            protected void onSuccess(ApplyMembershipResponse applyMembershipResponse) {
                mPaymentView.showCircularProgressBar(false);
                if (applyMembershipResponse.getError() == null) mPaymentView.
                        applyMembershipCallResult(applyMembershipResponse);
                else mPaymentView.applyMembershipCallResultError(applyMembershipResponse.getError().getMessage());
            }

            @Override
            protected void onApiError(APIError error) {
                // Like the lookup, a failed apply still produces exactly one view error call, here
                // after the spinner is hidden.
                mPaymentView.showCircularProgressBar(false);
                mPaymentView.applyMembershipCallResultError("");
            }

            @Override
            protected void onApiError(Throwable error) {
                mPaymentView.showCircularProgressBar(false);
                mPaymentView.applyMembershipCallResultError("");
            }
        });
    }

    @Override
    public void unApplyMembershipCall(Context context, String invoiceId, String membershipUserId, boolean toRefund) {
        mPaymentView.showCircularProgressBar(true);
        String access_token = AppGlobals.getInstance().getAccessToken();
        // Unapply reuses ApplyMembershipRequest: the same ids, plus toRefund as the applyCredits
        // flag and no amount.
        ApplyMembershipRequest applyMembershipRequest = new ApplyMembershipRequest();
        applyMembershipRequest.setInvoiceId(invoiceId);
        applyMembershipRequest.setMembershipUserId(membershipUserId);
        applyMembershipRequest.setApplyCredits(toRefund);
        // Despite the variable name, this is the unapply call and yields an
        // UnapplyMembershipResponse.
        Call<UnapplyMembershipResponse> applyMembershipCall = RestClient.get().unapplyMembership(access_token,
                applyMembershipRequest);
        applyMembershipCall.enqueue(new ApiCallback<UnapplyMembershipResponse>(context) {
            @Override
            protected void onSuccess(UnapplyMembershipResponse applyMembershipResponse) {
                mPaymentView.showCircularProgressBar(false);
                // Error responses go to UnApplyMembershipCallResultError and the rest to
                // unApplyMembershipCallResult; the two view methods differ in capitalisation.
                if (applyMembershipResponse.getError() == null)
                    mPaymentView.unApplyMembershipCallResult(applyMembershipResponse);
                else
                    mPaymentView.UnApplyMembershipCallResultError(applyMembershipResponse.getError().getMessage());
            }

            // A failed unapply hides the progress bar and passes an empty message to
            // UnApplyMembershipCallResultError, like apply's failure path.
            @Override
            protected void onApiError(APIError error) {
                mPaymentView.showCircularProgressBar(false);
                mPaymentView.UnApplyMembershipCallResultError("");
            }

            @Override
            protected void onApiError(Throwable error) {
                mPaymentView.showCircularProgressBar(false);
                mPaymentView.UnApplyMembershipCallResultError("");
            }
        });
    }
}
