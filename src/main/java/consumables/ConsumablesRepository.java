/*
 * Abstracts the three consumables requests, each of which reports back through the
 * ConsumablesResultListener passed in.
 */
package consumables;

import java.util.List;

public interface ConsumablesRepository {

    void saveAppointmentProducts(String appointmentId, SaveAppointmentProductsRequest query, final ConsumablesResultListener listener);

    void loadServiceProducts(String serviceId, String centerId, String employeeId, final ConsumablesResultListener listener);

    void loadAppointmentProducts(String appointmentId, String itemId, final ConsumablesResultListener listener);

    /**
     * Each request has its own pair of callbacks, success and error, so one listener can serve all
     * three without mixing their results.
     */
    interface ConsumablesResultListener {
        void onAppointmentProductsError(String message);

        void onAppointmentProductsLoaded(List<AppointmentProduct> appointmentProducts);

        void onServiceProductsError(String message);

        void onServiceProductsLoaded(ServiceProducts serviceProducts);

        void onSaveSuccess(String message);

        void onSaveError(String message);
    }
}
