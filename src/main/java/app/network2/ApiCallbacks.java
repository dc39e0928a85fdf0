/*
 * Declares three requests, each taking a Context, that are keyed by invoice and package-user ids
 * and implemented by ServiceRepository.
 */
package app.network2;

import android.content.Context;

public interface ApiCallbacks {
    void fetchCustomerInfo(Context context,String invoiceId,String packageUserId);

    void fetchInvoiceDetails(Context context,String centerId,String invoiceId, String packageUserId);

    void fetchAppointmentStatus(Context context,String invoiceId,String packageUserId);
}
