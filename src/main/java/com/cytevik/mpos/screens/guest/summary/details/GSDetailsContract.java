/*
 * Contract for fetching a guest's membership or package details, split into View, Interactor and
 * Presenter roles. The presenter takes the ids; the interactor does the fetch and reports to a
 * listener; the view gets the same results plus a progress toggle. The failure callback is named
 * differently on the view and on the listener.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import app.membership.model.MembershipDetails;
import com.cytevik.mpos.model.guest.summary.details.GuestPackageDetailsResponse;

public interface GSDetailsContract {

    // Contract : View
    public interface View {
        void showProgressbar(boolean enableProgressbar);
        void onSuccessfulReturnMembershipDetails(MembershipDetails membershipDetailsResponse);
        void onSuccessfulReturnPackageDetails(GuestPackageDetailsResponse packageDetailsResponse);
        /**
         * The view's failure method is onFailedGettingResponse, while the listener's is
         * onFailedReturningResponse, so an implementation bridging the two must map one to the
         * other.
         */
        void onFailedGettingResponse(String error);
    }

    // Contract : Interactor
    public interface Interactor {
        /**
         * Results come back only through the given listener, one success method per request type
         * or the shared failure method.
         */
        void getMembershipDetails(String guestId, String membershipId, StatusUpdateListener statusUpdateListener);
        void getPackageDetails(String guestId, String packageId, StatusUpdateListener statusUpdateListener);
        interface StatusUpdateListener {
            void onSuccessfulReturnMembershipDetails(MembershipDetails membershipDetailsResponse);
            void onSuccessfulReturnPackageDetails(GuestPackageDetailsResponse packageDetailsResponse);
            void onFailedReturningResponse(String errorMessage);
        }
    }

    //Contract : Presenter
    public interface Presenter {
        void requestMembershipDetails(String guestId, String membershipId);
        void requestPackageDetails(String guestId, String packageId);
    }
}
