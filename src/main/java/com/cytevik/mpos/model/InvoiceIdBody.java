/*
 * Request body carrying only an invoice id, which Gson writes under the key InvoiceId.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class InvoiceIdBody {

    @SerializedName("InvoiceId")
    private String invoiceId;

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
}
