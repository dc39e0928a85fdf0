/*
 * Declares the reminder flow's roles: a Presenter starts sending a reminder for an appointment, an
 * Interactor performs the call and reports through ResultListener, and a Container shows the
 * result and a progress indicator.
 */
package com.cytevik.mpos.virtual_appointment;

import com.cytevik.mpos.model.loyalty_points.ErrorMessage;
import com.cytevik.mpos.virtual_appointment.model.AppointmentReminderRequest;
import com.cytevik.mpos.virtual_appointment.model.AppointmentReminderResponse;

public interface SendReminderContractor {

    interface Container {

        void onSuccessSendingReminder(AppointmentReminderResponse response);

        void onFailedSendingReminder(String message);

        /**
         * Receives true when sending starts and false just before either result is shown.
         */
        void showProgress(boolean show);
    }

    interface Interactor {

        interface ResultListener {

            void onSuccessSendingReminder(AppointmentReminderResponse response);

            void onFailedSendingReminder(String message);

            void onApiFailed(ErrorMessage errorMessage);
        }

        void sendReminder(String appointmentId, AppointmentReminderRequest request, ResultListener resultListener);
    }

    interface Presenter {
        void sendReminder(String appointmentId, AppointmentReminderRequest request);
    }
}
