package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.model.v2invoices.Invoice;

import java.util.List;

/**
 * Only the invoices field can be set. None of the fields has a getter.
 */
public class GroupInvoiceResponse {

    @he.c_2("Invoices")
    private List<Invoice> invoices;

    @he.c_2("Error")
    private ServiceError error;

    @he.c_2("GroupInvoice")
    private Object groupInvoice;

    @he.c_2("IsGroupInvoice")
    private Boolean is_group_invoice;

    public void setInvoices(List<Invoice> invoices) {
        this.invoices = invoices;
    }

}
