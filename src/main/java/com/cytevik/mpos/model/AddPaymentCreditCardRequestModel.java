/*
 * Request body for a credit-card payment on an invoice. It holds amount and tip, the gateway name,
 * a source string, the cash register, and an InvoiceTransaction nested under the lowercase key
 * transaction. Callers fill it through setters, and the JSON keys come from the field annotations.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AddPaymentCreditCardRequestModel {

    @SerializedName("InvoiceId")
    private String invoiceId;
    /**
     * Boxed Double for amount and tip, so an unset value is null and, under Gson defaults, is left
     * out of the JSON rather than sent as 0.
     */
    @SerializedName("Amount")
    private Double amount;
    @SerializedName("TipAmount")
    private Double tipAmount;
    @SerializedName("CreditCardGateway")
    private String creditCardGateway;
    /**
     * The key is lowercase transaction while every other key here is PascalCase, so the receiving
     * side must use the same case.
     */
    @SerializedName("transaction")
    private InvoiceTransaction transaction;
    @SerializedName("Source")
    private String source;

    @SerializedName("CashRegisterId")
    private String cashRegisterId;

    /**
     * Gson reads names from fields, so these accessor annotations do not affect the keys.
     */
    @SerializedName("Amount")
    public Double getAmount() {
        return amount;
    }

    @SerializedName("Amount")
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    @SerializedName("CreditCardGateway")
    public String getCreditCardGateway() {
        return creditCardGateway;
    }

    @SerializedName("CreditCardGateway")
    public void setCreditCardGateway(String creditCardGateway) {
        this.creditCardGateway = creditCardGateway;
    }

    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return invoiceId;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @SerializedName("TipAmount")
    public Double getTipAmount() {
        return tipAmount;
    }

    @SerializedName("TipAmount")
    public void setTipAmount(Double tipAmount) {
        this.tipAmount = tipAmount;
    }

    @SerializedName("transaction")
    public InvoiceTransaction getTransaction() {
        return transaction;
    }

    @SerializedName("transaction")
    public void setTransaction(InvoiceTransaction transaction) {
        this.transaction = transaction;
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
