/*
 * Mediates between a details view and GSDInteractorImpl. Each request shows the progress bar and
 * calls the interactor with this presenter as listener. Each callback hides the bar and forwards
 * the membership details, package details or error message. The view is held weakly, so callbacks
 * that arrive after it is collected are dropped.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import app.membership.model.MembershipDetails;
import com.cytevik.mpos.model.guest.summary.details.GuestPackageDetailsResponse;

import java.lang.ref.WeakReference;

public class GSDPresenterImpl implements GSDetailsContract.Presenter,
        GSDetailsContract.Interactor.StatusUpdateListener{

    /**
     * Checked for null before each use; a missing view skips only the view calls, and requests are
     * still sent.
     */
    private WeakReference<GSDetailsContract.View> viewWeakReference;

    private GSDetailsContract.Interactor interactor;

    public GSDPresenterImpl(GSDetailsContract.View view){
        viewWeakReference = new WeakReference<>(view);
        // The interactor is created here rather than passed in.
        interactor = new GSDInteractorImpl();
    }

    @Override
    public void requestMembershipDetails(String guestId, String detailsId) {

        if (viewWeakReference.get() != null) {
            viewWeakReference.get().showProgressbar(true);
        }

        interactor.getMembershipDetails(guestId, detailsId, this);
    }

    @Override
    public void requestPackageDetails(String guestId, String detailsId) {
        if (viewWeakReference.get() != null) {
            viewWeakReference.get().showProgressbar(true);
        }

        interactor.getPackageDetails(guestId, detailsId, this);
    }

    @Override
    public void onSuccessfulReturnMembershipDetails(MembershipDetails model) {
        if (viewWeakReference.get() != null) {
            viewWeakReference.get().showProgressbar(false);
            viewWeakReference.get().onSuccessfulReturnMembershipDetails(model);
        }
    }

    @Override
    public void onSuccessfulReturnPackageDetails(GuestPackageDetailsResponse model) {
        if (viewWeakReference.get() != null) {
            viewWeakReference.get().showProgressbar(false);
            viewWeakReference.get().onSuccessfulReturnPackageDetails(model);
        }
    }

    @Override
    public void onFailedReturningResponse(String message) {
        if (viewWeakReference.get() != null) {
            viewWeakReference.get().showProgressbar(false);
            // Interactor failures are forwarded under the view's onFailedGettingResponse name.
            viewWeakReference.get().onFailedGettingResponse(message);
        }
    }
}
