/*
 * Gson target holding only the InvoiceId string from a reply.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class InvoiceIdHolder {
    @SerializedName("InvoiceId")
    private String invoiceId;

        public String getInvoiceId() {
        return invoiceId;
    }
}
