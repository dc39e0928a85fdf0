package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the send-receipt-email call: the invoice whose receipt is mailed.
 */
public class SendReceiptEmailRequestModel {

    @SerializedName("InvoiceId")
    private String invoiceId;

    @SerializedName("Email")
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
}
