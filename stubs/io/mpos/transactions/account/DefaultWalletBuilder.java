// Stand-in of the payment-terminal SDK's wallet account builder (the SDK is not served): holds the
// wallet scheme WalletBuilder picks, for AccountParameters.
package io.mpos.transactions.account;

import io.mpos.paymentdetails.PaymentDetailsScheme;
import io.mpos.paymentdetails.PaymentDetailsSource;

public class DefaultWalletBuilder {
    PaymentDetailsScheme scheme;
    PaymentDetailsSource source;
    String shopperAccountIdentifier;

    DefaultWalletBuilder(PaymentDetailsScheme scheme) {
        this.scheme = scheme;
    }
}
