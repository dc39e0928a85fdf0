/*
 * Defines the view/presenter pair for reading, applying and removing a guest's loyalty points
 * during payment: the presenter starts each request, and the view receives a result, an error
 * message or a progress-bar toggle.
 */
package com.cytevik.mpos.screens.payment.loyality;

import android.content.Context;

import com.cytevik.mpos.model.ApplyLoyaltyPointsRequest;
import com.cytevik.mpos.model.ApplyLoyaltyPointsResponse;
import com.cytevik.mpos.model.GetLoyaltyPointsResponse;
import com.cytevik.mpos.model.UnapplyLoyaltyPointsRequest;
import com.cytevik.mpos.model.UnapplyLoyaltyPointsResponse;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public interface PaymentLoyalityContract {
    interface View extends BaseView {

        void getLoyalityPointResult(GetLoyaltyPointsResponse loyaltyPointsResponse);
        void applyLoylityPointResult(ApplyLoyaltyPointsResponse applyLoyaltyPointsResponse);
        void UnApplyLoylityPointResult(UnapplyLoyaltyPointsResponse unapplyLoyaltyPointsResponse);
        void showCircularProgressBar(boolean b);
        void handleError(String message);
    }
    interface Presenter extends BasePresenter {

        /**
         * The authorization token comes from AppGlobals, not from these arguments; accessToken and
         * myGuest are passed on to the guest loyalty-program lookup.
         */
        void getLoyalityPointRequest(Context context, String accessToken, String myGuest);
        void applyLoyalityPoints(Context context, ApplyLoyaltyPointsRequest applyLoyaltyPointsRequest);
        void unApplyLoyalityPoints(Context context, UnapplyLoyaltyPointsRequest unapplyLoyaltyPointsRequest);
    }
}
