/*
 * Request body for charging a stored card. It holds the invoice, the stored card's CardId, the
 * gateway that holds the card, the amount and tip, a source string and the cash register, each
 * under a PascalCase key. Callers set the fields through setters before the body is serialized.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AddPaymentSavedCardRequest {
    @SerializedName("InvoiceId")
    private String invoiceId;
    /**
     * Identifies the stored card; the class sends it as given without checking it.
     */
    @SerializedName("CardId")
    private String cardId;
    @SerializedName("CreditCardGateway")
    private String creditCardGateway;
    /**
     * Primitive doubles, unlike the boxed Doubles in the credit-card request, so an unset amount
     * or tip is always sent as 0.0 rather than omitted; a charge with no tip therefore sends
     * TipAmount 0.0 without a setter call.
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
     * The accessor annotations repeat the field keys, and Gson's mapping uses the fields.
     */
    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return invoiceId;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @SerializedName("CardId")
    public String getCardId() {
        return cardId;
    }

    @SerializedName("CardId")
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    @SerializedName("CreditCardGateway")
    public String getCreditCardGateway() {
        return creditCardGateway;
    }

    @SerializedName("CreditCardGateway")
    public void setCreditCardGateway(String creditCardGateway) {
        this.creditCardGateway = creditCardGateway;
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
