/*
 * Defines the view, presenter and interactor roles for sending membership or package updates for a
 * guest and appointment. The presenter takes a request model and the interactor sends it,
 * reporting back through StatusUpdateListener. The view receives progress toggles and then either
 * the update response or an error message.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import com.cytevik.mpos.model.guest.summary.details.GSDUpdateResponse;
import com.cytevik.mpos.model.guest.summary.details.GuestMembershipUpdateRequest;
import com.cytevik.mpos.model.guest.summary.details.GuestPackageUpdateRequest;

public interface GSDUpdateContract {
    interface View {

        void showProgressbar(boolean isShowProgressBar);

        void onFailedReturningResponse(String message);

        void onSuccessfulUpdatingGuestMembership(GSDUpdateResponse responseModel);

        void onSuccessfulUpdatingGuestPackage(GSDUpdateResponse responseModel);
    }

    interface Presenter {

        void updateGuestMembershipDetails(String guestId, String appointmentId, GuestMembershipUpdateRequest requestModel);

        void updateGuestPackageDetails(String guestId, String appointmentId, GuestPackageUpdateRequest requestModel);

    }

    interface Interactor {

        /**
         * Membership and package updates have separate success methods but share one failure
         * method, so the failure callback alone does not say which update failed.
         */
        interface StatusUpdateListener {

            void onFailedReturningResponse(String message);

            void onSuccessfulUpdatingGuestMembership(GSDUpdateResponse response);

            void onSuccessfulUpdatingGuestPackage(GSDUpdateResponse response);
        }

        void updateGuestMembershipDetails(String guestId, String appointmentId, GuestMembershipUpdateRequest requestModel, final StatusUpdateListener listener);

        void updateGuestPackageDetails(String guestId, String appointmentId, GuestPackageUpdateRequest requestModel, final StatusUpdateListener listener);


    }

}
