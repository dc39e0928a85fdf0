/*
 * Gson-parsed reply to starting a credit-card payment: it names the created order, the gateway to
 * use and that gateway's settings, or carries an Error instead.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class InitiatePaymentCreditCardResponseModel {
    @SerializedName("OrderId")
    private String orderId;
    /**
     * Gson matches keys case-sensitively, so the server must send these exact PascalCase names;
     * any key it omits leaves the matching field null here.
     */
    @SerializedName("CreditCardGateway")
    private String creditCardGateway;
    @SerializedName("GatewaySettings")
    private GatewaySettings gatewaySettings;
    @SerializedName("Error")
    private Error error;

    @SerializedName("OrderId")
    public String getOrderId() {
        return orderId;
    }

    @SerializedName("OrderId")
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Credit card gateway to use
     *
     * @return
     */
    @SerializedName("CreditCardGateway")
    public String getCreditCardGateway() {
        return creditCardGateway;
    }

    /**
     * Credit card gateway to use
     *
     * @param creditCardGateway
     */
    @SerializedName("CreditCardGateway")
    public void setCreditCardGateway(String creditCardGateway) {
        this.creditCardGateway = creditCardGateway;
    }

    @SerializedName("GatewaySettings")
    public GatewaySettings getGatewaySettings() {
        return gatewaySettings;
    }

    @SerializedName("GatewaySettings")
    public void setGatewaySettings(GatewaySettings gatewaySettings) {
        this.gatewaySettings = gatewaySettings;
    }

    /**
     * Holds the failure detail and returns null when the JSON has no Error key.
     */
    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }
}
