package events;

import com.cytevik.mpos.model.InvoiceItemChange;

/**
 * Posted when the mirror hub adds, updates or removes an invoice item.
 */
public class InvoiceDetailEvent {

    private final InvoiceItemChange invoiceItemChange;

    public InvoiceDetailEvent(InvoiceItemChange invoiceItemChange) {
        this.invoiceItemChange = invoiceItemChange;
    }

    public InvoiceItemChange getInvoiceItemChange() {
        return invoiceItemChange;
    }
}
