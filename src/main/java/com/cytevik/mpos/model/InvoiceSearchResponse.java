/*
 * Gson-parsed list of invoice summaries from a search, alongside an optional Error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InvoiceSearchResponse {
    /**
     * Because the field starts as an empty list, a reply without an Invoices key yields an empty
     * list; an explicit JSON null or setInvoices(null) still leaves null.
     */
    @SerializedName("Invoices")
    private List<InvoiceSummary> invoices = new ArrayList<>();
    @SerializedName("Error")
    private Error error;

    @SerializedName("Invoices")
    public List<InvoiceSummary> getInvoices() {
        return invoices;
    }

    @SerializedName("Invoices")
    public void setInvoices(List<InvoiceSummary> invoices) {
        this.invoices = invoices;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }
}
