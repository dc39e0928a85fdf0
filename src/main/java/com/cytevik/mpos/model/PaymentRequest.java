/*
 * Request body that nests card transaction details and customer billing info under
 * transactionDetails and billingInfo, alongside the ReplaceAccount and AvsSource keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentRequest {

    @Expose
    @SerializedName("transactionDetails")
    private CardPaymentRequest transactionDetails;
    @Expose
    @SerializedName("billingInfo")
    private CustomerInfo billingInfo;
    @Expose
    @SerializedName("ReplaceAccount")
    private String replaceAccount;
    /**
     * Primitive int with no setter here, so requests built through these setters send it as 0.
     */
    @Expose
    @SerializedName("AvsSource")
    private int avsSource;

    public void setTransactionDetails(CardPaymentRequest transactionDetails) {
        this.transactionDetails = transactionDetails;
    }

    public void setBillingInfo(CustomerInfo billingInfo) {
        this.billingInfo = billingInfo;
    }
}
