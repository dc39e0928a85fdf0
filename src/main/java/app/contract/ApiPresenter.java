/*
 * Declares the calls a presenter offers: loading services, availability, a customer and bookings,
 * plus booking, invoice update, request submission and cancellation. Each takes an Android
 * Context, and all but loadCustomer are scoped by a center id.
 */
package app.contract;

import android.content.Context;

import checkout.AppointmentGroupRequest;

import com.cytevik.mpos.model.v2invoices.Invoice;

public interface ApiPresenter {
    void loadServices(Context context, String centerId, String guestId);
    void loadAvailability(Context context, String centerId, String employeeId, int duration, int page);
    void loadCustomer(Context context, String guestId);
    void loadBookings(Context context, String centerId, String guestId);
    void bookAppointment(Context context, String centerId, String guestId, String serviceId, int page, String employeeId);
    void updateInvoice(Context context, String centerId, Invoice invoice);
    void submitRequest(Context context, String centerId, String guestId, AppointmentGroupRequest request);
    void cancelAppointment(Context context, String centerId, String guestId);
}
