// Stand-in of the payment-terminal SDK's token account builder (the SDK is not served): holds the
// token scheme TokenBuilder picks, for AccountParameters.
package io.mpos.transactions.account;

import io.mpos.paymentdetails.PaymentDetailsScheme;

public class DefaultTokenBuilder {
    PaymentDetailsScheme paymentDetailsScheme;
    String shopperAccountIdentifier;

    DefaultTokenBuilder(PaymentDetailsScheme paymentDetailsScheme) {
        this.paymentDetailsScheme = paymentDetailsScheme;
    }
}
