/*
 * Implements the loyalty presenter by turning each view request into an asynchronous call through
 * RestClient, sent with the token held in AppGlobals. Every method shows the view's circular
 * progress bar before enqueuing and hides it in each callback branch. Apply and unapply report
 * either a result or an error message, never both; the lookup hands the response to the view first
 * and then reports any embedded error.
 */
package com.cytevik.mpos.screens.payment.loyality;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.ApplyLoyaltyPointsRequest;
import com.cytevik.mpos.model.ApplyLoyaltyPointsResponse;
import com.cytevik.mpos.model.GetLoyaltyPointsResponse;
import com.cytevik.mpos.model.UnapplyLoyaltyPointsRequest;
import com.cytevik.mpos.model.UnapplyLoyaltyPointsResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

import retrofit2.Call;

public class PaymentLoyalitypointPresenter implements PaymentLoyalityContract.Presenter {
    /**
     * Set once in the constructor and used from every callback; nothing here clears it, so
     * callbacks can still reach the view after its screen has gone away.
     */
    private PaymentLoyalityContract.View mLoylityView;

    public PaymentLoyalitypointPresenter(PaymentLoyalityContract.View loylityView) {
        this.mLoylityView = loylityView;
    }

    @Override
    public void getLoyalityPointRequest(Context context, String accessToken, String myGuest) {

        String access_Token = AppGlobals.getInstance().getAccessToken();
        mLoylityView.showCircularProgressBar(true);

        // The first argument is the stored AppGlobals token; the caller's accessToken and myGuest
        // follow as the remaining request values.
        Call<GetLoyaltyPointsResponse> loyaltyProgramsOfGuest = RestClient.get().getLoyaltyProgramsOfGuest(access_Token, accessToken, accessToken, myGuest);
        loyaltyProgramsOfGuest.enqueue(new ApiCallback<GetLoyaltyPointsResponse>(context) {
            @Override
            protected void onSuccess(GetLoyaltyPointsResponse getLoyaltyPointsResponse) {
                // The response reaches the view even when it carries an error, so
                // getLoyalityPointResult must cope with a response whose error is set; handleError
                // is then called after the spinner is hidden.
                mLoylityView.getLoyalityPointResult(getLoyaltyPointsResponse);
                mLoylityView.showCircularProgressBar(false);
                if (getLoyaltyPointsResponse.getError() != null)
                    mLoylityView.handleError(getLoyaltyPointsResponse.getError().getMessage());
            }

            @Override
            protected void onApiError(APIError error) {
                // Lookup failures only hide the spinner and, unlike apply and unapply, tell the
                // view nothing, so the screen keeps whatever it showed before.
                mLoylityView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(Throwable error) {
                mLoylityView.showCircularProgressBar(false);
            }
        });
    }

    @Override
    public void applyLoyalityPoints(Context context, ApplyLoyaltyPointsRequest applyLoyaltyPointsRequest) {

        String access_Token = AppGlobals.getInstance().getAccessToken();
        mLoylityView.showCircularProgressBar(true);

        Call<ApplyLoyaltyPointsResponse> loyaltyProgramsOfGuest = RestClient.get().applyLoyaltyPoints(access_Token, applyLoyaltyPointsRequest);
        loyaltyProgramsOfGuest.enqueue(new ApiCallback<ApplyLoyaltyPointsResponse>(context) {
            @Override
            protected void onSuccess(ApplyLoyaltyPointsResponse getLoyaltyPointsResponse) {

                // A response carrying an error goes to handleError instead of the result callback,
                // so applyLoylityPointResult only sees responses without an error.
                if (getLoyaltyPointsResponse.getError() == null) {
                    mLoylityView.applyLoylityPointResult(getLoyaltyPointsResponse);
                } else {
                    mLoylityView.handleError(getLoyaltyPointsResponse.getError().getMessage());
                }
                mLoylityView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(APIError error) {
                mLoylityView.showCircularProgressBar(false);
                // An empty message marks a failure with no server text, so handleError must accept
                // empty strings.
                mLoylityView.handleError("");
            }

            @Override
            protected void onApiError(Throwable error) {
                mLoylityView.showCircularProgressBar(false);
                mLoylityView.handleError("");

            }
        });
    }

    @Override
    public void unApplyLoyalityPoints(Context context, UnapplyLoyaltyPointsRequest unapplyLoyaltyPointsRequest) {

        String access_Token = AppGlobals.getInstance().getAccessToken();
        mLoylityView.showCircularProgressBar(true);

        Call<UnapplyLoyaltyPointsResponse> loyaltyProgramsOfGuest = RestClient.get().unapplyLoyaltyPoints(access_Token, unapplyLoyaltyPointsRequest);
        loyaltyProgramsOfGuest.enqueue(new ApiCallback<UnapplyLoyaltyPointsResponse>(context) {
            @Override
            protected void onSuccess(UnapplyLoyaltyPointsResponse getLoyaltyPointsResponse) {

                // Same split as apply: error responses go to handleError, the rest to
                // UnApplyLoylityPointResult, and the spinner is hidden afterwards in both cases.
                if (getLoyaltyPointsResponse.getError() == null) {
                    mLoylityView.UnApplyLoylityPointResult(getLoyaltyPointsResponse);
                } else {
                    mLoylityView.handleError(getLoyaltyPointsResponse.getError().getMessage());
                }
                mLoylityView.showCircularProgressBar(false);
            }

            @Override
            protected void onApiError(APIError error) {
                mLoylityView.showCircularProgressBar(false);
                mLoylityView.handleError("");
            }

            @Override
            protected void onApiError(Throwable error) {
                mLoylityView.showCircularProgressBar(false);
                mLoylityView.handleError("");
            }
        });
    }
}
