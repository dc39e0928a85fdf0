package events;

import com.cytevik.mpos.model.InvoiceInfo;

/**
 * Posted when the mirror hub sends the whole invoice to show.
 */
public class InvoiceUpdatedEvent {

    private final InvoiceInfo invoiceInfo;

    public InvoiceUpdatedEvent(InvoiceInfo invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public InvoiceInfo getInvoiceInfo() {
        return invoiceInfo;
    }
}
