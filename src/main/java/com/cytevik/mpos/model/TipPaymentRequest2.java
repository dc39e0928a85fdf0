/*
 * Request body for a tip payment on an invoice at a cash register, carrying the payment amount and
 * the tip amount as separate values, serialized by Gson.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class TipPaymentRequest2 {

    @SerializedName("Amount")
    private double amount;
    @SerializedName("CashRegisterId")
    private String cashRegisterId;
    @SerializedName("InvoiceId")
    private String invoiceId;
    @SerializedName("TipAmount")
    private double tipAmount;
    /**
     * Source has no setter here and starts null, so under Gson's default settings it is left out
     * of the JSON.
     */
    @SerializedName("Source")
    private String source;

    @SerializedName("Amount")
    public void setAmount(double amount) {
        this.amount = amount;
    }

    @SerializedName("CashRegisterId")
    public void setCashRegisterId(String cashRegisterId) {
        this.cashRegisterId = cashRegisterId;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @SerializedName("TipAmount")
    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }

}
