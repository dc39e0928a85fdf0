/*
 * Bundles the reply to a center settings request in three independent parts: the Settings object,
 * the PaymentGateway object and an Error. Gson leaves any part null when its key is missing, so
 * each getter's result must be checked on its own before use.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class GetCenterSettingsResponseModel {
    @SerializedName("Settings")
    private Settings settings;
    /**
     * Read as a whole nested object, and separate from Settings.
     */
    @SerializedName("PaymentGateway")
    private PaymentGateway paymentGateway;
    @SerializedName("Error")
    private Error error;

    /**
     * @return The settings
     */
    @SerializedName("Settings")
    public Settings getSettings() {
        return settings;
    }

    /**
     * @param settings The Settings
     */
    @SerializedName("Settings")
    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    /**
     * @return The paymentGateway
     */
    @SerializedName("PaymentGateway")
    public PaymentGateway getPaymentGateway() {
        return paymentGateway;
    }

    /**
     * @param paymentGateway The PaymentGateway
     */
    @SerializedName("PaymentGateway")
    public void setPaymentGateway(PaymentGateway paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    /**
     * @return The error
     */
    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    /**
     * @param error The Error
     */
    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

}
