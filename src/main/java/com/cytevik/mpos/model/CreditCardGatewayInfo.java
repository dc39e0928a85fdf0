/*
 * Gson target for a payment-gateway reply: the gateway name and its settings are read through
 * getters, and the order id and error are held in fields.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CreditCardGatewayInfo {

    @SerializedName("OrderId")
    private String orderId;
    @SerializedName("CreditCardGateway")
    private String creditCardGateway;
    @SerializedName("GatewaySettings")
    private PaymentGatewaySettings gatewaySettings;
    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("CreditCardGateway")
    public String getCreditCardGateway() {
        return creditCardGateway;
    }

    @SerializedName("GatewaySettings")
    public PaymentGatewaySettings getGatewaySettings() {
        return gatewaySettings;
    }
}
