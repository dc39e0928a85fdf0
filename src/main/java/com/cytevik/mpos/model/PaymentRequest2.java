/*
 * Outgoing request body for a payment, built by calling setters and then serialized by Gson under
 * the field keys. With Gson's default settings, null fields are left out of the JSON, so any
 * setter that is never called leaves its key out of the request.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.PaymentInfo;
import com.cytevik.mpos.model.v2invoices.PaymentOption;

public class PaymentRequest2 {

    /**
     * Amount and TipAmount are separate boxed Doubles; this class neither adds one to the other
     * nor checks them.
     */
    @SerializedName("Amount")
    private Double amount;
    @SerializedName("CashRegisterId")
    private String cashRegisterId;
    @SerializedName("CenterId")
    private String centerId;
    /**
     * The types cross over: customPayment holds a PaymentOption, while the field sent under the
     * PaymentOption key holds a PaymentInfo.
     */
    @SerializedName("CustomPayment")
    private PaymentOption customPayment;
    @SerializedName("GuestId")
    private String guestId;
    @SerializedName("InvoiceId")
    private String invoiceId;
    @SerializedName("PaymentOption")
    private PaymentInfo paymentOption;
    @SerializedName("TipAmount")
    private Double tipAmount;

    @SerializedName("Amount")
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    @SerializedName("CashRegisterId")
    public void setCashRegisterId(String cashRegisterId) {
        this.cashRegisterId = cashRegisterId;
    }

    @SerializedName("CenterId")
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    @SerializedName("CustomPayment")
    public void setCustomPayment(PaymentOption customPayment) {
        this.customPayment = customPayment;
    }

    @SerializedName("GuestId")
    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    @SerializedName("InvoiceId")
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @SerializedName("PaymentOption")
    public void setPaymentOption(PaymentInfo paymentOption) {
        this.paymentOption = paymentOption;
    }

    @SerializedName("TipAmount")
    public void setTipAmount(Double tipAmount) {
        this.tipAmount = tipAmount;
    }
}
