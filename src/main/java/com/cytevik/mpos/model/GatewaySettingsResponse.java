/*
 * Reply for payment gateway settings, parsed by Gson into a PaymentProcessorConfig, a
 * CenterFeatureSettings and an ApiError, each with a getter; a key missing from the JSON leaves
 * its getter returning null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class GatewaySettingsResponse {

    @SerializedName("PaymentGateway")
    private PaymentProcessorConfig paymentGateway;
    @SerializedName("Error")
    private ApiError error;
    @SerializedName("Settings")
    private CenterFeatureSettings settings;

    @SerializedName("Error")
    public ApiError getError() {
        return error;
    }

    @SerializedName("PaymentGateway")
    public PaymentProcessorConfig getPaymentGateway() {
        return paymentGateway;
    }

    @SerializedName("Settings")
    public CenterFeatureSettings getSettings() {
        return settings;
    }

}
