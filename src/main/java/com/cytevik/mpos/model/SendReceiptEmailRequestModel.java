package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the send-receipt-email call: the invoice whose receipt is mailed.
 */
public class SendReceiptEmailRequestModel {

    @SerializedName("InvoiceId")
    private String invoiceId;

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
}
