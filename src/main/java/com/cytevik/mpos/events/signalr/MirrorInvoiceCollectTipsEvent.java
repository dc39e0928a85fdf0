/*
 * Holds one invoice id, supplied at construction and read through its getter.
 */
package com.cytevik.mpos.events.signalr;

public class MirrorInvoiceCollectTipsEvent {
    private String invoiceId;

    public MirrorInvoiceCollectTipsEvent(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }
}
