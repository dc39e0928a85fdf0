/*
 * Connects a Container to the reminder interactor: sendReminder turns on progress and starts the
 * call with this presenter as listener, and the result callbacks turn progress off and forward the
 * outcome. The Container is held through a weak reference, so the pending call does not keep it
 * alive.
 */
package com.cytevik.mpos.virtual_appointment;

import com.cytevik.mpos.model.loyalty_points.ErrorMessage;
import com.cytevik.mpos.virtual_appointment.model.AppointmentReminderRequest;
import com.cytevik.mpos.virtual_appointment.model.AppointmentReminderResponse;

import java.lang.ref.WeakReference;

public class SendReminderPresenterImpl implements SendReminderContractor.Presenter,
        SendReminderContractor.Interactor.ResultListener {

    /**
     * Assigned once in the constructor; the garbage collector may clear its referent at any time.
     */
    private WeakReference<SendReminderContractor.Container> weakReferenceViews;
    private SendReminderIntractorImpl intractor;

    public SendReminderPresenterImpl(SendReminderContractor.Container container) {
        weakReferenceViews = new WeakReference<>(container);
        intractor = new SendReminderIntractorImpl();
    }

    @Override
    public void sendReminder(String appointmentId, AppointmentReminderRequest request) {
        if (weakReferenceViews != null) {
            weakReferenceViews.get().showProgress(true);
            intractor.sendReminder(appointmentId, request, this);
        }
    }

    @Override
    public void onSuccessSendingReminder(AppointmentReminderResponse response) {
        // Results that arrive after the Container has been collected are dropped, with no change
        // to progress.
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(false);
            weakReferenceViews.get().onSuccessSendingReminder(response);
        }
    }

    @Override
    public void onFailedSendingReminder(String message) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgress(false);
            weakReferenceViews.get().onFailedSendingReminder(message);
        }
    }

    @Override
    public void onApiFailed(ErrorMessage errorMessage) {

    }
}
