// Stand-in of the payment-terminal SDK's card data sources (the SDK is not served).
package io.mpos.paymentdetails;

public enum PaymentDetailsSource {
    MANUAL
}
