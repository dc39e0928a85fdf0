/*
 * Holds a payment-account settings response as Gson maps it: account and key strings, two fee
 * values as doubles, and an object under the Error key. Each field has a getter and setter. The
 * SerializedName on each accessor repeats the field's key, but Gson binds fields, so only the
 * field annotations decide the mapping.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class StripeSettingsResponse {

    @SerializedName("StripeAccountId")
    private String stripeAccountId;

    @SerializedName("StripePublishableKey")
    private String stripePublishableKey;

    /**
     * A primitive double, so a missing key reads as 0.0. No scaling is applied here, so the number
     * in the JSON is returned unchanged, for example 2.5 stays 2.5.
     */
    @SerializedName("ApplicationFeePercent")
    private double applicationFeePercent;

    @SerializedName("TransactionFee")
    private double transactionFee;

    @SerializedName("PayworksMerchantIdentifier")
    private String payworksMerchantIdentifier;

    @SerializedName("PayworksMerchantSecretKey")
    private String payworksMerchantSecretKey;

    /**
     * Null when the response has no Error key. The other fields keep their defaults when absent,
     * which are null strings and 0.0 fees.
     */
    @SerializedName("Error")
    private Error error;

    /**
     * Gson does not use this method annotation when binding fields, so changing the key on the
     * field alone changes the JSON.
     */
    @SerializedName("StripeAccountId")
    public String getStripeAccountId() {
        return stripeAccountId;
    }

    @SerializedName("StripeAccountId")
    public void setStripeAccountId(String stripeAccountId) {
        this.stripeAccountId = stripeAccountId;
    }

    @SerializedName("StripePublishableKey")
    public String getStripePublishableKey() {
        return stripePublishableKey;
    }

    @SerializedName("StripePublishableKey")
    public void setStripePublishableKey(String stripePublishableKey) {
        this.stripePublishableKey = stripePublishableKey;
    }

    @SerializedName("ApplicationFeePercent")
    public double getApplicationFeePercent() {
        return applicationFeePercent;
    }

    @SerializedName("ApplicationFeePercent")
    public void setApplicationFeePercent(double applicationFeePercent) {
        this.applicationFeePercent = applicationFeePercent;
    }

    @SerializedName("TransactionFee")
    public double getTransactionFee() {
        return transactionFee;
    }

    @SerializedName("TransactionFee")
    public void setTransactionFee(double transactionFee) {
        this.transactionFee = transactionFee;
    }

    @SerializedName("PayworksMerchantIdentifier")
    public String getPayworksMerchantIdentifier() {
        return payworksMerchantIdentifier;
    }

    @SerializedName("PayworksMerchantIdentifier")
    public void setPayworksMerchantIdentifier(String payworksMerchantIdentifier) {
        this.payworksMerchantIdentifier = payworksMerchantIdentifier;
    }

    @SerializedName("PayworksMerchantSecretKey")
    public String getPayworksMerchantSecretKey() {
        return payworksMerchantSecretKey;
    }

    @SerializedName("PayworksMerchantSecretKey")
    public void setPayworksMerchantSecretKey(String payworksMerchantSecretKey) {
        this.payworksMerchantSecretKey = payworksMerchantSecretKey;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }
}
