/*
 * Defines the screen's three layers: View shows progress, lists and messages; Presenter takes the
 * screen's requests; ConsumablesInteractor runs the remote calls. Each interactor method takes an
 * OnFinishedListener and answers through its callbacks. There is a success and a failure callback
 * for each of the three requests: service products, appointment products and saving. Failures
 * carry only a message string.
 */
package com.cytevik.mpos.screens.consumables;

import java.util.List;

public interface ConsumablesContract {

    interface View {
        void showProgressBar();

        void hideProgressBar();

        /**
         * Service products arrive with the name of the service they belong to; appointment
         * products arrive without one.
         */
        void updateServiceProductsList(List<DisplayModelProduct> products,
                                       String serviceName);

        void updateAppointmentProductsList(List<DisplayModelProduct> products);

        void onSuccessfullySavedProducts(String message);

        void onFailedSavingProducts(String message);

        void showToastMessage(String message);
    }

    interface Presenter {
        void requestServiceProducts(String invitationId, String serviceId, String isoDate);
        void requestAppointmentProducts(String invoiceId, String guestId);
        void saveAppointmentProducts(String serviceId, SaveAppointmentProductsRequest saveAppointmentProductsRequest);
    }

    interface ConsumablesInteractor{
        void getServiceProductsList(String invocationId, String serviceId, String isoDate, OnFinishedListener onFinishedListener);
        void getAppointmentProductsList(String invoiceId, String guestId, OnFinishedListener onFinishedListener);
        void saveAppointmentProducts(String serviceId, SaveAppointmentProductsRequest saveAppointmentProductsRequest, OnFinishedListener onFinishedListener);

        /**
         * Success callbacks pass parsed data or the server's message; failure callbacks pass a
         * readable message.
         */
        interface OnFinishedListener {
            void onSuccessfulReturnServiceProducts(ServiceProductsResponse serviceProductsResponse);
            void onFailureReturningServiceProducts(String message);
            void onSuccessfulReturnAppointmentProducts(List<AppointmentProducts>appointmentProductsList);
            void onFailureReturningAppointmentProducts(String message);
            void onSuccessfulSavingAppointmentProducts(String message);
            void onSavingServiceProductsFailed(String message);
        }
    }
}
