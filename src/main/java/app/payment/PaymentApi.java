/*
 * Declares one call that saves a payment amount against two invoice codes, with a token.
 */
package app.payment;

import android.content.Context;

public interface PaymentApi {
    void savePayment(Context context, String baseUrl, String token, String amount, String invoiceCode, String secondaryInvoice);
}
