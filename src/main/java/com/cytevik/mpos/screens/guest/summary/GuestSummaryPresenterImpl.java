/*
 * Connects the guest summary view to the interactor. Each request method shows progress and starts
 * an interactor call with this object as the listener, and each listener method hides progress and
 * passes the result or the error to the view. The view is held only through a weak reference, so
 * the presenter does not keep it alive. Once the view has been collected, results still arrive but
 * are dropped without touching the UI. Each completion calls showProgress(false), regardless of
 * any other request still running.
 */
package com.cytevik.mpos.screens.guest.summary;

import com.cytevik.mpos.model.guest.summary.GuestMembership;
import com.cytevik.mpos.model.guest.summary.GuestSummaryPackageResponseModel;
import com.cytevik.mpos.model.modelnew.AddInvoiceRequestModel;
import com.cytevik.mpos.model.modelnew.AddInvoiceResponseModel;
import com.cytevik.mpos.model.modelnew.CheckoutResponseModel;
import com.cytevik.mpos.model.modelnew.UpdateInvoiceRequestModel;
import com.cytevik.mpos.model.modelnew.UpdateInvoiceResponse;

import java.lang.ref.WeakReference;
import java.util.List;

public class GuestSummaryPresenterImpl implements GuestSummaryContract.Presenter,
        GuestSummaryContract.Interactor.onFinishedListener {

    /**
     * Weak, so a view that is being destroyed can be collected while network calls are still
     * pending.
     */
    private WeakReference<GuestSummaryContract.View> weakReferenceViews;
    private GuestSummaryContract.Interactor guestSummaryInteractor;

    public GuestSummaryPresenterImpl(GuestSummaryContract.View view) {
        this.weakReferenceViews = new WeakReference<>(view);
        // The interactor is created here rather than passed in, so every presenter gets its own
        // instance.
        guestSummaryInteractor = new GuestSummaryInteractorImpl();
    }

    @Override
    public void requestGuestPackages(String orgId, String guestId, String invoiceId, boolean active,
                                     int pageSize, int pageNo) {
        // Progress is shown only if the view still exists, but the request is sent either way.
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(true);
        }
        // Passing this makes the presenter receive the result through its own onFinishedListener
        // methods.
        guestSummaryInteractor.getGuestPackages(orgId, guestId, invoiceId, active, pageSize, pageNo, this);
    }

    @Override
    public void requestGuestMemberships(String orgId, String guestId, String invoiceId, boolean active, int pageSize, int pageNo) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(true);
        }
        guestSummaryInteractor.getGuestMemberships(orgId, guestId, invoiceId, active, pageSize, pageNo, this);
    }

    @Override
    public void requestInvoiceCheckout(String invoiceId) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(true);
        }
        guestSummaryInteractor.getInvoiceCheckout(invoiceId, this);
    }

    @Override
    public void requestInvoiceUpdate(UpdateInvoiceRequestModel requestModel) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(true);
        }
        guestSummaryInteractor.updateInvoice(requestModel, this);
    }

    @Override
    public void requestForAddingInvoice(AddInvoiceRequestModel model) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(true);
        }
        guestSummaryInteractor.addInvoice(model, this);
    }

    @Override
    public void onSuccessfulReturnGuestPackages(List<GuestSummaryPackageResponseModel> packageList) {
        // Progress is turned off before the list is delivered, and both steps are skipped if the
        // view is gone.
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(false);
            weakReferenceViews.get().updatePackagesList(packageList);
        }
    }

    @Override
    public void onFailureReturnGuestPackages(String message) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(false);
            weakReferenceViews.get().onFailureReturnGuestPackages(message);
        }
    }

    @Override
    public void onSuccessfulReturnMemberships(List<GuestMembership> membershipList) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(false);
            weakReferenceViews.get().updateMembershipList(membershipList);
        }
    }

    @Override
    public void onFailureReturnGuestMemberships(String message) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(false);
            weakReferenceViews.get().onFailureReturnGuestMemberships(message);
        }
    }

    /**
     * Used for both failed invoice updates and failed invoice additions, and shown as a toast
     * rather than through a dedicated view method.
     */
    @Override
    public void onFailureGettingResponse(String message) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(false);
            weakReferenceViews.get().showToastMessage(message);
        }
    }

    @Override
    public void onSuccessfulReturnCheckoutResponse(CheckoutResponseModel body) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(false);
            weakReferenceViews.get().updateCheckoutInvoice(body);
        }
    }

    @Override
    public void onFailureReturningCheckoutResponse(String message) {
        // Checkout failures are also shown as a toast; the view has no separate method for a
        // checkout failure.
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(false);
            weakReferenceViews.get().showToastMessage(message);
        }
    }

    @Override
    public void onSuccessfulUpdatingInvoice(UpdateInvoiceResponse invoiceResponse) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(false);
            weakReferenceViews.get().onSuccessfulUpdatingInvoice(invoiceResponse);
        }
    }

    @Override
    public void onSuccessfulAddingInvoice(AddInvoiceResponseModel model) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(false);
            weakReferenceViews.get().onSuccessfulAddingInvoice(model);
        }
    }
}
