/*
 * Holds three string values that Gson reads from the JSON keys named in the annotations. Each
 * value is null when its key is absent, and the class does no checking, so callers must handle
 * null before use.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class Credentials {

    @SerializedName("PayworksMerchantIdentifier")
    private String payworksMerchantIdentifier;

    @SerializedName("PayworksMerchantSecretKey")
    private String payworksMerchantSecretKey;

    @SerializedName("StripePublishableKey")
    private String stripePublishableKey;

    /**
     * The accessor annotations repeat the field keys, so a renamed key must be changed on the
     * field and both accessors together.
     */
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

    @SerializedName("StripePublishableKey")
    public String getStripePublishableKey() {
        return stripePublishableKey;
    }

    @SerializedName("StripePublishableKey")
    public void setStripePublishableKey(String stripePublishableKey) {
        this.stripePublishableKey = stripePublishableKey;
    }

}
