/*
 * Operations the consumables screen asks of its presenter: load appointment products, load service
 * products, and save.
 */
package consumables;

public interface ConsumablesPresenterApi {
    void loadAppointmentProducts(String appointmentId, String itemId);

    void loadServiceProducts(String serviceId, String centerId, String employeeId);

    void saveAppointmentProducts(String appointmentId, SaveAppointmentProductsRequest query);
}
