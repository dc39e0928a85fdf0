package com.cytevik.mpos.screens.bookingwizard.model;

/**
 * Has setters only, used to build an outgoing note.
 */
public class InvoiceNotes {

    @he.a_2
    @he.c_2("InvoiceId")
    private String invoiceId;
    @he.a_2
    @he.c_2("Notes")
    private String notes;

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

}
