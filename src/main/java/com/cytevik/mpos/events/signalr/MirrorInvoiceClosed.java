/*
 * Holds the id of a closed invoice, set once and read through its getter.
 */
package com.cytevik.mpos.events.signalr;

public class MirrorInvoiceClosed {
    private String invoiceId;

    public MirrorInvoiceClosed(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }
}
