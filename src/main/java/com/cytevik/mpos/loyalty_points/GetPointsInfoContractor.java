/*
 * Declares the contract for looking up the breakdown behind a guest's points figure and for
 * extending an expiry. It has a Container, the Presenter that Container calls, and an Interactor
 * whose ResultListener gets one success or failure per request. The Presenter maps listener
 * callbacks one-to-one onto Container methods, with the getting-points pair renamed to the
 * PointsInfo forms.
 */
package com.cytevik.mpos.loyalty_points;

import com.cytevik.mpos.model.loyalty_points.ExtendExpiryRequestBody;
import app.loyalty.EditExpiryRequest;
import com.cytevik.mpos.model.loyalty_points.PointsInfoResponse;
import app.loyalty.DataResponse;

public interface GetPointsInfoContractor {
    interface Interactor {
        interface ResultListener {

            void onSuccessGettingPoints(PointsInfoResponse pointsInfoResponse);

            void onFailedGettingPoints(String error);

            void onSuccessExtendingExpiry(DataResponse status);

            void onFailedExtendingExpiry(String error);
        }

        /**
         * Each field of parameters is passed separately to the server call.
         */
        void getPointsInfo(EditExpiryRequest parameters, ResultListener resultListener);

        void extentExpiry(String guestId, ExtendExpiryRequestBody requestBody, ResultListener resultListener);

    }

    interface Presenter {

        void getPointsInfo(EditExpiryRequest parameters);

        void requestExtentExpiry(String guestId, ExtendExpiryRequestBody requestBody);

    }

    interface Container {

        void showProgress(boolean show);

        void onSuccessGettingPointsInfo(PointsInfoResponse pointsInfoResponse);

        void onFailedGettingPointsInfo(String message);

        void onSuccessExtendingExpiry(DataResponse status);

        void onFailedExtendingExpiry(String message);
    }
}
