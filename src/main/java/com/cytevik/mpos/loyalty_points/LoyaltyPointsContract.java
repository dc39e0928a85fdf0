/*
 * Declares the contract for the guest loyalty screen: fetching the guest's spent amount and
 * loyalty points, enrolling a guest in a tier program and removing a tier. The Container calls the
 * Presenter and the Presenter calls the Interactor. Each Interactor request reports through a
 * success and failure pair on the ResultListener, named like the Container methods. The Container
 * keeps a separate progress toggle for the spent amount next to the general one.
 */
package com.cytevik.mpos.loyalty_points;

import com.cytevik.mpos.model.loyalty_points.AddGuestTierRequestBody;
import com.cytevik.mpos.model.loyalty_points.GuestLoyaltyPointsResponse;
import com.cytevik.mpos.model.loyalty_points.LoyaltyPointTierDetails;
import com.cytevik.mpos.model.loyalty_points.SpentAmount;
import app.loyalty.DataResponse;

public interface LoyaltyPointsContract {

    interface Interactor {
        interface ResultListener {

            void onSuccessfulReturnSpentAmount(SpentAmount spentAmount);

            void onFailureReturnSpentAmount(String errorMsg);

            void onSuccessfulReturnLoyaltyPoints(GuestLoyaltyPointsResponse loyaltyPoints);

            void onFailureReturnLoyaltyPoints(String errorMsg);

            void onSuccessfulEnrollLoyaltyProgram(LoyaltyPointTierDetails loyaltyPointTierDetails);

            void onFailureReturnEnrollLoyaltyProgram(String errorMsg);

            /**
             * Unenrolling returns a generic DataResponse, not tier details.
             */
            void onSuccessfulUnEnrollLoyaltyProgram(DataResponse loyaltyPointTierDetails);

            void onFailureReturnUnEnrollLoyaltyProgram(String errorMsg);
        }
        void getSpentAmount(String guestId, ResultListener resultListener);
        void getLoyaltyPoints(String guestId, ResultListener resultListener);
        /**
         * Identified by tier id alone, while enrolling takes a request body and a guest id.
         */
        void unEnrollGuestForLoyaltyProgram(String tierId, ResultListener resultListener);
        /**
         * On success the listener gets LoyaltyPointTierDetails.
         */
        void enrollGuestForLoyaltyProgram(AddGuestTierRequestBody addGuestTierRequestBody, String guestId, ResultListener resultListener);
    }

    interface Presenter {
        void requestSpentAmount(String guestId);
        void requestLoyaltyPoints(String guestId);
        void requestUnEnrollGuestForLoyaltyProgram(String tierId);
        void requestEnrollGuestForLoyaltyProgram(AddGuestTierRequestBody addGuestTierRequestBody, String guestId);
    }

    interface Container {

        /**
         * showProgressBar and showSpentAmountProgressBar are separate toggles, so one can change
         * without the other.
         */
        void showProgressBar(boolean show);
        void showSpentAmountProgressBar(boolean show);
        void onSuccessfulReturnSpentAmount(SpentAmount spentAmount);

        void onFailureReturnSpentAmount(String errorMsg);

        void onSuccessfulReturnLoyaltyPoints(GuestLoyaltyPointsResponse loyaltyPoints);

        void onFailureReturnLoyaltyPoints(String errorMsg);

        void onSuccessfulEnrollLoyaltyProgram(LoyaltyPointTierDetails loyaltyPointTierDetails);

        void onFailureReturnEnrollLoyaltyProgram(String errorMsg);

        void onSuccessfulUnEnrollLoyaltyProgram(DataResponse status);

        void onFailureReturnUnEnrollLoyaltyProgram(String errorMsg);

        /**
         * onAIPFailed has no matching ResultListener method in this contract.
         */
        void onAIPFailed(String result);
    }

}
