/*
 * Connects a checkout view to GSDClickItemsInteractorImpl. It shows progress, starts the invoice
 * request with itself as listener, then hides progress and forwards the result or error.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import com.cytevik.mpos.model.modelnew.CheckoutResponseModel;

import java.lang.ref.WeakReference;

public class GSDClickItemsPresenterImpl implements GSDClickItemsContract.Presenter,
        GSDClickItemsContract.Interactor.StatusUpdateListener {

    /**
     * Held weakly so a pending network call does not keep the view alive; each use checks for
     * null, so results arriving after the view is collected are dropped.
     */
    private WeakReference<GSDClickItemsContract.View> viewWeakReference;

    private GSDClickItemsContract.Interactor interactor;

    public GSDClickItemsPresenterImpl(GSDClickItemsContract.View view){
        viewWeakReference = new WeakReference<>(view);
        interactor = new GSDClickItemsInteractorImpl();
    }

    @Override
    public void requestInvoiceCheckout(String invoiceId) {
        // The request is still sent when the view is gone; only the progress call is skipped.
        if (viewWeakReference.get() != null) {
            viewWeakReference.get().showProgress(true);
        }
        interactor.invoiceCheckout(invoiceId,this);
    }


    /**Interactor Response**/

    @Override
    public void onCheckoutSuccess(CheckoutResponseModel scheduleResponseModel) {
        if (viewWeakReference.get() != null) {
            viewWeakReference.get().showProgress(false);
            viewWeakReference.get().onCheckoutSuccess(scheduleResponseModel);
        }
    }

    @Override
    public void onFailedReturningResponse(String errorCode) {
        if (viewWeakReference.get() != null) {
            viewWeakReference.get().showProgress(false);
            viewWeakReference.get().onFailedReturningResponse(errorCode);
        }
    }
}
