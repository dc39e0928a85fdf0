/*
 * Presenter that sends membership and package update requests to an interactor and passes the
 * outcome back to the view. Each request first turns the progress bar on, then hands the call to
 * the interactor with this presenter as the listener. Each callback turns the progress bar off and
 * forwards the response or error message to the matching view method. The view is held only
 * weakly, so if it has been collected by the time a callback arrives, that callback does nothing.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import com.cytevik.mpos.model.guest.summary.details.GSDUpdateResponse;
import com.cytevik.mpos.model.guest.summary.details.GuestMembershipUpdateRequest;
import com.cytevik.mpos.model.guest.summary.details.GuestPackageUpdateRequest;

import java.lang.ref.WeakReference;

//Presenter
public class GSDUpdatePresenterImpl implements GSDUpdateContract.Presenter,
        GSDUpdateContract.Interactor.StatusUpdateListener {

    /**
     * Weak so this presenter does not keep the view alive; every use checks get() for null first.
     */
    private WeakReference<GSDUpdateContract.View> viewWeakReference;
    private GSDUpdateContract.Interactor interactor;

    public GSDUpdatePresenterImpl(GSDUpdateContract.View view) {
        viewWeakReference = new WeakReference<>(view);
        // The interactor is created here rather than passed in, so each presenter has its own.
        interactor = new GSDUpdateInteractorImpl();
    }

    @Override
    public void updateGuestMembershipDetails(String guestId, String membershipId, GuestMembershipUpdateRequest membershipUpdateRequest) {
        if (viewWeakReference.get() != null) {
            viewWeakReference.get().showProgressbar(true);
        }
        // Passing this as the listener routes the interactor's result to the callback methods
        // below.
        interactor.updateGuestMembershipDetails(guestId, membershipId, membershipUpdateRequest, this);
    }

    @Override
    public void updateGuestPackageDetails(String guestId, String membershipId, GuestPackageUpdateRequest packageUpdateRequest) {
        if (viewWeakReference.get() != null) {
            viewWeakReference.get().showProgressbar(true);
        }
        interactor.updateGuestPackageDetails(guestId, membershipId, packageUpdateRequest, this);
    }

    @Override
    public void onSuccessfulUpdatingGuestMembership(GSDUpdateResponse updateResponse) {
        // If the view is gone, neither the progress bar nor the result is touched and the response
        // is dropped.
        if (viewWeakReference.get() != null) {
            viewWeakReference.get().showProgressbar(false);
            viewWeakReference.get().onSuccessfulUpdatingGuestMembership(updateResponse);
        }
    }

    @Override
    public void onSuccessfulUpdatingGuestPackage(GSDUpdateResponse updateResponse) {
        if (viewWeakReference.get() != null) {
            viewWeakReference.get().showProgressbar(false);
            viewWeakReference.get().onSuccessfulUpdatingGuestPackage(updateResponse);
        }
    }

    @Override
    public void onFailedReturningResponse(String errorMessage) {
        if (viewWeakReference.get() != null) {
            viewWeakReference.get().showProgressbar(false);
            viewWeakReference.get().onFailedReturningResponse(errorMessage);
        }
    }
}
