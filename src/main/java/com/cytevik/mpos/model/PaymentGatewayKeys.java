/*
 * Holds the merchant identifier and key strings that a payment gateway reply supplies, as
 * read-only values taken from JSON.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class PaymentGatewayKeys {

    /**
     * Each string is null when its key is missing; nothing here checks presence or format.
     */
    @SerializedName("PayworksMerchantIdentifier")
    private String payworksMerchantIdentifier;
    @SerializedName("PayworksMerchantSecretKey")
    private String payworksMerchantSecretKey;
    @SerializedName("StripePublishableKey")
    private String stripePublishableKey;

    @SerializedName("PayworksMerchantIdentifier")
    public String getPayworksMerchantIdentifier() {
        return payworksMerchantIdentifier;
    }

    @SerializedName("PayworksMerchantSecretKey")
    public String getPayworksMerchantSecretKey() {
        return payworksMerchantSecretKey;
    }

    @SerializedName("StripePublishableKey")
    public String getStripePublishableKey() {
        return stripePublishableKey;
    }
}
