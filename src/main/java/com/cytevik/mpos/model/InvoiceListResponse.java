/*
 * Gson response with a list of Sale entries under Invoices and a ServiceError under Error, which
 * has no getter here.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class InvoiceListResponse {

    @SerializedName("Error")
    private ServiceError error;

    /**
     * Starts empty; setInvoices replaces it with the caller's list object.
     */
    @SerializedName("Invoices")
    private List<Sale> invoices = new ArrayList<>();

    //Getters
    @SerializedName("Invoices")
    public List<Sale> getInvoices() {
        return invoices;
    }

    //Setters
    @SerializedName("Invoices")
    public void setInvoices(List<Sale> invoices) {
        this.invoices = invoices;
    }
}
