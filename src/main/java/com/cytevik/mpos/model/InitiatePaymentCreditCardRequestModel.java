/*
 * Gson request body for starting a credit-card payment on an invoice: callers fill it through the
 * setters, and Gson writes each field under its PascalCase key, so the Java names can change but
 * the SerializedName values must match what the server expects.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class InitiatePaymentCreditCardRequestModel {
    @SerializedName("InvoiceId")
    private String invoiceId;
    /**
     * Primitive doubles are always serialized, so an unset Amount or TipAmount goes out as 0.0,
     * while under default Gson settings a null String such as Source or CashRegisterId is left out
     * of the JSON entirely.
     */
    @SerializedName("Amount")
    private double amount;
    @SerializedName("TipAmount")
    private double tipAmount;
    @SerializedName("Source")
    private String source;
    @SerializedName("CashRegisterId")
    private String cashRegisterId;

    /**
     * Invoice Identifier
     *
     * @return
     */
    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return invoiceId;
    }

    /**
     * Invoice Identifier
     *
     * @param invoiceId
     */
    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @SerializedName("Amount")
    public double getAmount() {
        return amount;
    }

    @SerializedName("Amount")
    public void setAmount(double amount) {
        this.amount = amount;
    }

    @SerializedName("TipAmount")
    public double getTipAmount() {
        return tipAmount;
    }

    @SerializedName("TipAmount")
    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }

    @SerializedName("Source")
    public String getSource() {
        return source;
    }

    @SerializedName("Source")
    public void setSource(String source) {
        this.source = source;
    }

    @SerializedName("CashRegisterId")
    public String getCashRegisterId() {
        return cashRegisterId;
    }

    @SerializedName("CashRegisterId")
    public void setCashRegisterId(String cashRegisterId) {
        this.cashRegisterId = cashRegisterId;
    }
}
