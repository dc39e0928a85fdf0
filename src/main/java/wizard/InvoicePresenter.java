package wizard;

import android.content.Context;

import checkout.GroupInvoiceResponse;
import checkout.InvoiceRequest;

/**
 * Loads and saves the invoice that the upsell screen adds services, products, packages, gift
 * cards and memberships to; the results go to its HostView.
 */
public interface InvoicePresenter {

    void loadTimeSlots(Context context, String centerId, String guestId, int dayOfWeek, int monthOfYear);

    void loadBookingHistory(Context context, String guestId, String centerId);

    void submitOrder(Context context, String guestId, GroupInvoiceResponse invoiceRequest);

    void loadCustomerDetails(Context context, String guestId, String centerId);

    void verifyCode(Context context, String customerId, InvoiceRequest orderRequest);
}
