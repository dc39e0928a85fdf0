/*
 * Bridges a Container to the add-links interactor: addLinks shows progress and starts the request,
 * and the interactor's result callbacks hide progress and forward the outcome. The Container is
 * held only weakly, so each step first checks that it is still reachable and silently drops the
 * call if it is not.
 */
package com.cytevik.mpos.virtual_appointment;

import com.cytevik.mpos.model.loyalty_points.ErrorMessage;
import com.cytevik.mpos.virtual_appointment.model.VirtualAppointmentLinksRequest;
import com.cytevik.mpos.virtual_appointment.model.VirtualAppointmentLinksResponse;

import java.lang.ref.WeakReference;

public class AddVirtualApptLinksPresenterImpl implements AddVirtualApptLinksContractor.Presenter,
        AddVirtualApptLinksContractor.Interactor.ResultListener {

    /**
     * Held weakly so a pending request does not keep the screen alive; get() may return null at
     * any later callback.
     */
    private WeakReference<AddVirtualApptLinksContractor.Container> weakReferenceViews;
    private AddVirtualApptLinksIntractorImpl intractor;

    AddVirtualApptLinksPresenterImpl(AddVirtualApptLinksContractor.Container container) {
        weakReferenceViews = new WeakReference<>(container);
        intractor = new AddVirtualApptLinksIntractorImpl();
    }

    @Override
    public void addLinks(String appointmentId, VirtualAppointmentLinksRequest request) {
        // If the Container is already gone, no request is sent at all and no progress is shown.
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(true);
            intractor.addLinks(appointmentId, request, AddVirtualApptLinksPresenterImpl.this);
        }
    }

    @Override
    public void onSuccessAddingLinks(VirtualAppointmentLinksResponse response) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(false);
            weakReferenceViews.get().onSuccessAddingLinks(response);
        }
    }

    @Override
    public void onFailedAddingLinks(String message) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(false);
            weakReferenceViews.get().onFailedAddingLinks(message);
        }
    }

    @Override
    public void onApiFailed(ErrorMessage errorMessage) {

    }
}
