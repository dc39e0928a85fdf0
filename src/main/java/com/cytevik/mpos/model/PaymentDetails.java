/*
 * Builds a payment record through setters: amount paid, the PaymentInfo chosen as payment option,
 * and a transaction id. Gson writes each under the name on its field annotation, for example
 * AmountPaid.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.PaymentInfo;

public class PaymentDetails{

@SerializedName("AmountPaid")
private double amountPaid;
@SerializedName("PaymentOption")
private PaymentInfo paymentOption;
@SerializedName("TransactionId")
private String transactionId;

@SerializedName("AmountPaid")
public void setAmountPaid(double amountPaid) {
this.amountPaid = amountPaid;
}

@SerializedName("PaymentOption")
public void setPaymentOption(PaymentInfo paymentOption) {
this.paymentOption = paymentOption;
}

@SerializedName("TransactionId")
public void setTransactionId(String transactionId) {
this.transactionId = transactionId;
}

}
