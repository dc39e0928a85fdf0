/*
 * Declares the three roles of the add-links flow: a Presenter starts the request, an Interactor
 * performs it and reports back through its ResultListener, and a Container receives the outcome
 * and toggles a progress indicator.
 */
package com.cytevik.mpos.virtual_appointment;

import com.cytevik.mpos.model.loyalty_points.ErrorMessage;
import com.cytevik.mpos.virtual_appointment.model.VirtualAppointmentLinksRequest;
import com.cytevik.mpos.virtual_appointment.model.VirtualAppointmentLinksResponse;

public interface AddVirtualApptLinksContractor {

    interface Container {

        void onSuccessAddingLinks(VirtualAppointmentLinksResponse response);

        void onFailedAddingLinks(String message);

        /**
         * The presenter calls this with true when a request starts and with false just before
         * either outcome is delivered.
         */
        void showProgress(boolean show);
    }

    interface Interactor {

        interface ResultListener {

            void onSuccessAddingLinks(VirtualAppointmentLinksResponse response);

            void onFailedAddingLinks(String message);

            void onApiFailed(ErrorMessage errorMessage);
        }

        void addLinks(String appointmentId, VirtualAppointmentLinksRequest request, ResultListener resultListener);
    }

    interface Presenter {
        void addLinks(String appointmentId, VirtualAppointmentLinksRequest request);
    }
}
