package events;

/**
 * Posted when the mirror hub closes an invoice.
 */
public class InvoiceClosedEvent {

    private final String invoiceId;

    public InvoiceClosedEvent(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }
}
