/*
 * Sends one payment for a tender type, item, center, master id and booking id.
 */
package app.contract;

import android.content.Context;

public interface PaymentSender {
    void sendPayment(Context context, String tenderType, String itemName, String centerId,
                     String masterId, double bookingId);
}
