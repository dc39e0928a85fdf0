package events;

/**
 * Posted when the mirror hub asks the guest for tips on an invoice.
 */
public class TipsRequestEvent {

    private final String invoiceId;

    public TipsRequestEvent(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }
}
