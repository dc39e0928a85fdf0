/*
 * Request body with one InvoiceId value, set through setInvoiceId and written by Gson.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class InvoiceIdRequest {
    @SerializedName("InvoiceId")
    private String invoiceId;

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
}
