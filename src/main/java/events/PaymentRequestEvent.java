package events;

import com.cytevik.mpos.model.InvoiceTips;

/**
 * Posted when the mirror hub asks the guest to pay.
 */
public class PaymentRequestEvent {

    private final InvoiceTips paymentModel;

    public PaymentRequestEvent(InvoiceTips paymentModel) {
        this.paymentModel = paymentModel;
    }

    public InvoiceTips getPaymentModel() {
        return paymentModel;
    }
}
