/*
 * Gson-mapped body for an invoice update, carrying a group-invoice flag, a group-invoice payload,
 * an error and the list of invoices, each under its SerializedName key.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

import java.util.List;

public class UpdateInvoiceReqModel {
    @SerializedName("IsGroupInvoice")
    private Boolean isGroupInvoice;
    @SerializedName("GroupInvoice")
    private Object groupInvoice;
    @SerializedName("Error")
    private com.cytevik.mpos.model.Error error;
    @SerializedName("Invoices")
    private List<Invoice> invoices = null;

    /**
     * Returns the IsGroupInvoice flag, not the GroupInvoice payload.
     */
    public Boolean getGroupInvoice() {
        return isGroupInvoice;
    }

    /**
     * This Object overload writes the GroupInvoice payload, while the Boolean overload below
     * writes the IsGroupInvoice flag. Java chooses the overload by the argument's static type, so
     * a Boolean-typed argument always sets the flag.
     */
    public void setGroupInvoice(Object groupInvoice) {
        this.groupInvoice = groupInvoice;
    }

    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    public void setError(com.cytevik.mpos.model.Error error) {
        this.error = error;
    }

    public void setGroupInvoice(Boolean groupInvoice) {
        isGroupInvoice = groupInvoice;
    }


    public List<Invoice> getInvoices() {
        return invoices;
    }

    public void setInvoices(List<Invoice> invoices) {
        this.invoices = invoices;
    }
}
