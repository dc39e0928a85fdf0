/*
 * Payment body sent through Gson with card number, invoice, cash register, amount and tip keys,
 * filled in through setters.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PaymentRequest4 {

    @Expose
    @SerializedName("CardNumber")
    private String cardNumber;

    @Expose
    @SerializedName("InvoiceId")
    private String invoiceId;

    @Expose
    @SerializedName("ModifiedBy")
    private String modifiedBy;

    /**
     * Amount and tip are boxed Doubles, so an unset value is null rather than 0.0 and Gson omits
     * its key by default; a tip of 0.0 is still sent.
     */
    @Expose
    @SerializedName("Amount")
    private Double amount;

    @Expose
    @SerializedName("CashRegisterId")
    private String cashRegisterId;

    @Expose
    @SerializedName("TipAmount")
    private Double tipAmount;

    public PaymentRequest4() {
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCashRegisterId(String cashRegisterId) {
        this.cashRegisterId = cashRegisterId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setTipAmount(Double tipAmount) {
        this.tipAmount = tipAmount;
    }
}
