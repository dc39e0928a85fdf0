/*
 * Request body for a refund, carrying the card transaction, cash register, invoice and transaction
 * ids, the amount to refund and whether the tip is refunded. Each value is set by its own setter
 * and serialized by Gson.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class RefundRequest2 {

    @SerializedName("CardTransactionId")
    private String cardTransactionId;
    @SerializedName("CashRegisterId")
    private String cashRegisterId;
    @SerializedName("InvoiceId")
    private String invoiceId;
    /**
     * Primitive double, so a request built without setRefundAmount sends 0.0 rather than leaving
     * the key out.
     */
    @SerializedName("RefundAmount")
    private double refundAmount;
    /**
     * Primitive boolean, so the request sends false unless setRefundTip(true) is called.
     */
    @SerializedName("RefundTip")
    private boolean refundTip;
    @SerializedName("TransactionId")
    private String transactionId;

    @SerializedName("CardTransactionId")
    public void setCardTransactionId(String cardTransactionId) {
        this.cardTransactionId = cardTransactionId;
    }

    @SerializedName("CashRegisterId")
    public void setCashRegisterId(String cashRegisterId) {
        this.cashRegisterId = cashRegisterId;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @SerializedName("RefundAmount")
    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    @SerializedName("RefundTip")
    public void setRefundTip(boolean refundTip) {
        this.refundTip = refundTip;
    }

    @SerializedName("TransactionId")
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

}
