/*
 * Connects an AddonContract view to AddonInteractorImpl for loading add-ons. It shows the progress
 * bar, starts the request with itself as the listener, and on either outcome hides the bar and
 * forwards the result.
 */
package com.cytevik.mpos.screens.appointmentdetail;

import android.content.Context;

import com.cytevik.mpos.model.v2invoices.AddOn;
import com.cytevik.mpos.model.v2invoices.AppointmentService;

import java.lang.ref.WeakReference;
import java.util.List;

public class AddonPresenterIml implements AddonContract.Presenter, AddonContract.Interactor.StatusUpdateListener {

    /**
     * Held weakly so a pending request does not keep the view alive; once the view is collected,
     * results are dropped.
     */
    private WeakReference<AddonContract.View> weakReferenceViews;
    private AddonContract.Interactor interactor;


    public AddonPresenterIml(AddonContract.View view) {
        weakReferenceViews = new WeakReference<>(view);
        interactor = new AddonInteractorImpl();
    }

    @Override
    public void requestAddonsOfService(Context context, AppointmentService appointmentService) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showHorizontalProgressBar(true);
        }

        // The request runs even when the view is already gone.
        interactor.getAddOnsOfService(context, appointmentService, this);
    }

    @Override
    public void onSuccessfulReturnAddons(List<AddOn> addOnList, AppointmentService appointmentService) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showHorizontalProgressBar(false);
            weakReferenceViews.get().onGetAddOnsOfServiceSuccess(addOnList, appointmentService);
        }
    }

    @Override
    public void onFailedGettingResponse(int statusCode, String message) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showHorizontalProgressBar(false);
            weakReferenceViews.get().onFailedGettingResponse(statusCode, message);
        }
    }
}
