package com.cytevik.mpos.model;

import he.c_2;

/**
 * No setters here; all three values stay null until assigned, and the getters return them as held.
 */
public class PaymentGatewayKeys {

    @c_2("PayworksMerchantIdentifier")
    private String payworksMerchantIdentifier;
    @c_2("PayworksMerchantSecretKey")
    private String payworksMerchantSecretKey;
    @c_2("StripePublishableKey")
    private String stripePublishableKey;

    @c_2("PayworksMerchantIdentifier")
    public String getPayworksMerchantIdentifier() {
        return payworksMerchantIdentifier;
    }

    @c_2("PayworksMerchantSecretKey")
    public String getPayworksMerchantSecretKey() {
        return payworksMerchantSecretKey;
    }

    @c_2("StripePublishableKey")
    public String getStripePublishableKey() {
        return stripePublishableKey;
    }
}
