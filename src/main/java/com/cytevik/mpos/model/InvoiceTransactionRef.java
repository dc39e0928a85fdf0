/*
 * Request body that pairs an invoice id with a transaction id, serialized by Gson as InvoiceId and
 * TransactionId.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class InvoiceTransactionRef {

    @SerializedName("InvoiceId")
    private String invoiceId;
    @SerializedName("TransactionId")
    private String transactionId;

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @SerializedName("TransactionId")
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

}
