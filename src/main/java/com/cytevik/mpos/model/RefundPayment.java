/*
 * One payment line of a refund: which payment option was used, the amount and a transaction id. It
 * is used both inside RefundRequestModel and in each RefundError.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.PaymentOption;

public class RefundPayment {
    @SerializedName("PaymentOption")
    private PaymentOption paymentOption;
    /**
     * Double, so amounts keep fractions but carry binary rounding; 0.0 when absent from the JSON.
     */
    @SerializedName("AmountPaid")
    private double amountPaid;
    /**
     * Null when unset, in which case Gson's default output leaves the key out.
     */
    @SerializedName("TransactionId")
    private String transactionId;


    @SerializedName("PaymentOption")
    public PaymentOption getPaymentOption() {
        return paymentOption;
    }

    @SerializedName("PaymentOption")
    public void setPaymentOption(PaymentOption paymentOption) {
        this.paymentOption = paymentOption;
    }

    @SerializedName("AmountPaid")
    public double getAmountPaid() {
        return amountPaid;
    }

    @SerializedName("AmountPaid")
    public void setAmountPaid(double amountPaid) {
        this.amountPaid = amountPaid;
    }

    @SerializedName("TransactionId")
    public String getTransactionId() {
        return transactionId;
    }

    @SerializedName("TransactionId")
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
