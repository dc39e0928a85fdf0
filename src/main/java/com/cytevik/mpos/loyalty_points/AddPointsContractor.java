/*
 * Declares the three roles of the add-points screen: a view-side Container, the Presenter it
 * calls, and an Interactor that makes the two server requests. Calls go from Container to
 * Presenter to Interactor. Each request ends in one success or failure callback on a
 * ResultListener, which the Presenter passes to the Container method of the same name.
 */
package com.cytevik.mpos.loyalty_points;

import com.cytevik.mpos.model.ReasonResponse;
import com.cytevik.mpos.model.loyalty_points.AddLoyaltyPointsRequestBody;
import com.cytevik.mpos.model.loyalty_points.AddLoyaltyPointsResponse;

public interface AddPointsContractor {
    interface Interactor {
        interface ResultListener {

            void onSuccessGettingReasons(ReasonResponse reasonResponse);

            void onFailedGettingReasons(String error);

            void onSuccessAddingLoyaltyPoints(AddLoyaltyPointsResponse response);

            void onFailedAddingLoyaltyPoints(String error);

        }

        void getReasonsToAddLoyaltyPoints(int page, int pageSize, ResultListener resultListener);
        void addLoyaltyPoints(String guestId, AddLoyaltyPointsRequestBody requestBody, ResultListener resultListener);
    }

    interface Presenter {

        void requestReasonsToAddLoyaltyPoints(int page, int pageSize);
        void requestAddLoyaltyPoints(String guestId, AddLoyaltyPointsRequestBody requestBody);

    }

    interface Container {

        /**
         * The shown presenter calls this with true when a request starts and with false just
         * before it delivers the result.
         */
        void showProgress(boolean show);

        void onSuccessGettingReasons(ReasonResponse reasonResponse);
        /**
         * The message can be null when the server's error body has no readable message.
         */
        void onFailedGettingReasons(String message);
        void onSuccessAddingLoyaltyPoints(AddLoyaltyPointsResponse response);
        void onFailedAddingLoyaltyPoints(String message);
    }
}
