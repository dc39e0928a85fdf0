/*
 * Payment request body built through setters: invoice, card, amount, tip, cash register and card
 * gateway. Amount and tip are doubles, so they default to 0.0 and carry binary rounding; for
 * example, 0.1 + 0.2 yields 0.30000000000000004.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class PaymentRequest3 {
    @SerializedName("InvoiceId")
    private String invoiceId;
    @SerializedName("CardId")
    private String cardId;
    @SerializedName("Amount")
    private double amount;
    @SerializedName("CashRegisterId")
    private String cashRegisterId;
    @SerializedName("TipAmount")
    private double tipAmount;
    @SerializedName("CreditCardGateway")
    private String creditCardGateway;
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


    @SerializedName("TipAmount")
    public void setTipAmount(double tipAmount) {
        // The tip is kept separate from the amount. Nothing here adds them together, so whether
        // the amount includes the tip is up to the caller.
        this.tipAmount = tipAmount;
    }

    @SerializedName("CardId")
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    @SerializedName("CreditCardGateway")
    public void setCreditCardGateway(String creditCardGateway) {
        this.creditCardGateway = creditCardGateway;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
}
