/*
 * Sits between the view and VirtualAppointmentService. submitLinks shows progress and starts the
 * request with itself as the callback. onSuccess or onError then hides progress and passes the
 * result or message back to the view.
 */
package com.cytevik.mpos.virtual_appointment;

import request.ContactRequest;
import request.StatusResult;

import java.lang.ref.WeakReference;

import zm.VirtualAppointmentCallback;
import zm.VirtualAppointmentContract;
import zm.VirtualAppointmentView;

public class VirtualAppointmentPresenter implements VirtualAppointmentContract, VirtualAppointmentCallback {

    private VirtualAppointmentService service;
    /**
     * Held weakly so a pending request does not keep a closed screen alive; each method checks the
     * reference, and once the view is gone the request is not started or its result is dropped.
     */
    private WeakReference<VirtualAppointmentView> viewRef;
    VirtualAppointmentPresenter(VirtualAppointmentView view){
        this.viewRef = new WeakReference<>(view);
        this.service = new VirtualAppointmentService();
    }

    @Override
    public void onSuccess(StatusResult response) {
        if (this.viewRef.get() != null) {
            this.viewRef.get().showProgress(false);
            this.viewRef.get().onLinksSaved(response);
        }
    }

    @Override
    public void submitLinks(String apptGroupId, ContactRequest contactRequest) {
        if (this.viewRef.get() != null) {
            this.viewRef.get().showProgress(true);
            service.requestLinks(apptGroupId, contactRequest, this);
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (this.viewRef.get() != null) {
            this.viewRef.get().showProgress(false);
            this.viewRef.get().showError(errorMsg);
        }
    }
}
