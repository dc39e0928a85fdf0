/*
 * Callbacks a payment screen implements to show loading, errors and a completed payment.
 */
package app.payment2;

import com.cytevik.mpos.model.InvoicePaymentResponse2;

public interface PaymentView {
    void setLoading(boolean loading);

    void showError(String error);

    void onPaymentSuccess(InvoicePaymentResponse2 payment);
}
