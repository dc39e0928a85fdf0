/*
 * Request body that pairs an invoice id with its notes text. It is filled through setters and
 * written by Gson under the InvoiceId and Notes keys.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class InvoiceNotes {

    @Expose
    @SerializedName("InvoiceId")
    private String invoiceId;
    @Expose
    @SerializedName("Notes")
    private String notes;

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

}
