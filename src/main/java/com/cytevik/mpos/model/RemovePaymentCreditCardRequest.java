/*
 * Carries a card payment removal request that Gson turns into JSON with capitalized keys. It holds
 * transaction, invoice, card transaction and cash register ids, a refund amount and a flag for
 * refunding the tip. Callers fill it through the setters before serialization, and each accessor
 * only reads or stores one field.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RemovePaymentCreditCardRequest {
    @SerializedName("TransactionId")
    private String transactionId;
    @SerializedName("InvoiceId")
    private String invoiceId;
    /**
     * A null String field is left out of the JSON, since Gson skips nulls unless serializeNulls is
     * set.
     */
    @SerializedName("CardTransactionId")
    private String cardTransactionId;
    /**
     * Written by Gson as a JSON number, so an amount that was never set goes out as 0.0.
     */
    @SerializedName("RefundAmount")
    private double refundAmount;
    /**
     * Defaults to false, so RefundTip is sent as false unless setRefundTip(true) is called.
     */
    @SerializedName("RefundTip")
    private boolean refundTip;
    @SerializedName("CashRegisterId")
    private String cashRegisterId;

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

    @SerializedName("RefundAmount")
    public double getRefundAmount() {
        return refundAmount;
    }

    @SerializedName("RefundAmount")
    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    @SerializedName("CardTransactionId")
    public String getCardTransactionId() {
        return cardTransactionId;
    }

    @SerializedName("CardTransactionId")
    public void setCardTransactionId(String cardTransactionId) {
        this.cardTransactionId = cardTransactionId;
    }

    @SerializedName("CashRegisterId")
    public String getCashRegisterId() {
        return cashRegisterId;
    }

    @SerializedName("CashRegisterId")
    public void setCashRegisterId(String cashRegisterId) {
        this.cashRegisterId = cashRegisterId;
    }

    /**
     * Named getRefundTip rather than isRefundTip; Gson reads the field directly, so the accessor
     * name does not change the JSON key.
     */
    @SerializedName("RefundTip")
    public boolean getRefundTip() {
        return refundTip;
    }

    @SerializedName("RefundTip")
    public void setRefundTip(boolean refundTip) {
        this.refundTip = refundTip;
    }
}
