/*
 * General request body for adding a payment to an invoice for a guest at a center. It carries
 * amount, tip and register, plus two optional nested descriptions of the payment method: a
 * CustomPaymentDatum under CustomPayment and a PaymentOption under PaymentOption. The class does
 * not check which of the two is set, or whether either is. It only holds what the setters put in
 * for serialization.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.PaymentOption;

public class AddPaymentRequestModel {

    @SerializedName("GuestId")
    private String guestId;

    @SerializedName("CenterId")
    private String centerId;

    @SerializedName("InvoiceId")
    private String invoiceId;

    /**
     * Boxed Double: leaving amount or tip unset gives null, which Gson drops from the JSON by
     * default, whereas a primitive would send 0.0.
     */
    @SerializedName("Amount")
    private Double amount;


    @SerializedName("TipAmount")
    private Double tipAmount;

    @SerializedName("CashRegisterId")
    private String cashRegisterId;

    /**
     * Nested objects are serialized as JSON objects under their keys, and under Gson defaults a
     * null one is omitted rather than sent as null.
     */
    @SerializedName("CustomPayment")
    private CustomPaymentDatum customPayment;

    @SerializedName("PaymentOption")
    private PaymentOption paymentOption;

    /**
     * The accessor annotations repeat the field keys and have no effect on Gson's field-based
     * mapping.
     */
    @SerializedName("GuestId")
    public String getGuestId() {
        return guestId;
    }

    @SerializedName("GuestId")
    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    @SerializedName("CenterId")
    public String getCenterId() {
        return centerId;
    }

    @SerializedName("CenterId")
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return invoiceId;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @SerializedName("Amount")
    public Double getAmount() {
        return amount;
    }

    @SerializedName("Amount")
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    @SerializedName("TipAmount")
    public Double getTipAmount() {
        return tipAmount;
    }

    @SerializedName("TipAmount")
    public void setTipAmount(Double tipAmount) {
        this.tipAmount = tipAmount;
    }

    @SerializedName("CashRegisterId")
    public String getCashRegisterId() {
        return cashRegisterId;
    }

    @SerializedName("CashRegisterId")
    public void setCashRegisterId(String cashRegisterId) {
        this.cashRegisterId = cashRegisterId;
    }

    @SerializedName("CustomPayment")
    public CustomPaymentDatum getCustomPayment() {
        return customPayment;
    }

    @SerializedName("CustomPayment")
    public void setCustomPayment(CustomPaymentDatum customPayment) {
        this.customPayment = customPayment;
    }

    @SerializedName("PaymentOption")
    public PaymentOption getPaymentOption() {
        return paymentOption;
    }

    @SerializedName("PaymentOption")
    public void setPaymentOption(PaymentOption paymentOption) {
        this.paymentOption = paymentOption;
    }

}
