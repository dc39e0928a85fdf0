/*
 * Plain holder, with no JSON mapping, that pairs an InvoiceItem with a selected flag. The flag
 * starts false.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.v2invoices.InvoiceItem;

public class InvoiceSelection {
    private InvoiceItem invoice;
    private boolean selected;

    public InvoiceItem getInvoice() {
        return invoice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setInvoice(InvoiceItem invoice) {
        this.invoice = invoice;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
