/*
 * Builds the Gson body for a payment removal, identified only by a transaction id and an invoice
 * id that the caller sets.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RemovePaymentRequest {
    /**
     * Left null if never set, and then Gson omits the TransactionId key under its default
     * settings.
     */
    @SerializedName("TransactionId")
    private String transactionId;
    @SerializedName("InvoiceId")
    private String invoiceId;

    @SerializedName("TransactionId")
    public String getTransactionId() {
        return transactionId;
    }

    @SerializedName("TransactionId")
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return invoiceId;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
}
