/*
 * Invoice settings reply that bundles the settings object, the payment gateway record, an error,
 * several payment flags and a sign-up URL string.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class InvoiceSettingsResponse {

    @SerializedName("Settings")
    private InvoiceSettings invoiceSettings;
    @SerializedName("PaymentGateway")
    private PaymentGateway paymentGateway;
    @SerializedName("Error")
    private ServiceError error;
    /**
     * The primitive flags here, IsProcSupForPaViaLink included, read false when their key is
     * absent.
     */
    @SerializedName("IsAutopayEnabled")
    private boolean isAutopayEnabled;
    @SerializedName("IsStripeEnabled")
    private boolean isStripeEnabled;
    /**
     * Null when absent; it is handed out as given, with no checks here.
     */
    @SerializedName("StripePaymentSignUpUrl")
    private String stripePaymentSignUpUrl;
    @SerializedName("IsProcSupForPaViaLink")
    private boolean isProcSupForPaViaLink;


    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

    @SerializedName("Settings")
    public InvoiceSettings getInvoiceSettings() {
        return invoiceSettings;
    }

    @SerializedName("PaymentGateway")
    public PaymentGateway getPaymentGateway() { return paymentGateway; }

    @SerializedName("StripePaymentSignUpUrl")
    public String getStripePaymentSignUpUrl() {
        return stripePaymentSignUpUrl;
    }

    @SerializedName("IsAutopayEnabled")
    public boolean isAutopayEnabled() { return isAutopayEnabled; }

    /**
     * This getter carries no annotation, unlike the others, but Gson binds through the field, so
     * the JSON key is still IsProcSupForPaViaLink.
     */
    public boolean isProcSupForPaViaLink() {
        return isProcSupForPaViaLink;
    }
}
