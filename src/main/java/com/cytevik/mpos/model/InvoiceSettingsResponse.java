package com.cytevik.mpos.model;

import he.c_2;

/**
 * Settings, gateway and error are each null when absent, and every boolean falls back to false.
 */
public class InvoiceSettingsResponse {

    @c_2("Settings")
    private CenterSettings3 invoiceSettings;
    @c_2("PaymentGateway")
    private PaymentProcessorConfig paymentGateway;
    @c_2("Error")
    private ServiceError error;
    @c_2("IsAutopayEnabled")
    private boolean isAutopayEnabled;
    @c_2("IsStripeEnabled")
    private boolean isStripeEnabled;
    @c_2("StripePaymentSignUpUrl")
    private String stripePaymentSignUpUrl;
    @c_2("IsProcSupForPaViaLink")
    private boolean isProcSupForPaViaLink;


    @c_2("Error")
    public ServiceError getError() {
        return error;
    }

    @c_2("Settings")
    public CenterSettings3 getInvoiceSettings() {
        return invoiceSettings;
    }

    @c_2("PaymentGateway")
    public PaymentProcessorConfig getPaymentGateway() { return paymentGateway; }

    @c_2("StripePaymentSignUpUrl")
    public String getStripePaymentSignUpUrl() {
        return stripePaymentSignUpUrl;
    }

    @c_2("IsAutopayEnabled")
    public boolean isAutopayEnabled() { return isAutopayEnabled; }

    /**
     * Returns false when the flag was never assigned.
     */
    public boolean isProcSupForPaViaLink() {
        return isProcSupForPaViaLink;
    }
}
