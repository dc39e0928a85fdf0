/*
 * Gson model of a group invoice reply: an invoice list, an error, an untyped group invoice and a
 * group flag. The invoice list is the only field with an accessor, and that accessor is a setter.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.model.v2invoices.Invoice;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class GroupInvoiceResponse {

    @SerializedName("Invoices")
    private List<Invoice> invoices;

    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("GroupInvoice")
    private Object groupInvoice;

    @SerializedName("IsGroupInvoice")
    private Boolean is_group_invoice;

    public void setInvoices(List<Invoice> invoices) {
        this.invoices = invoices;
    }

}
