package payment;

import com.cytevik.mpos.model.InvoicePaymentResponse2;

/**
 * What the payment fragments ask of the screen that hosts them: its title, and the invoice as a
 * payment left it.
 */
public interface PaymentActivityCallback {

    void showTitle(String title);

    void onPaymentResponse(InvoicePaymentResponse2 paymentResponse);
}
