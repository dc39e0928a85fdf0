/*
 * Request body holding only the invoice id under the key InvoiceId. With Gson's default settings
 * an unset null id is left out of the JSON.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class UnapplyLoyaltyPointsRequest {
    @SerializedName("InvoiceId")
    private String invoiceId;

    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return invoiceId;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
}
