/*
 * Entry point for wallet accounts; alipay() fixes the scheme as ALIPAY.
 */
package io.mpos.transactions.account;

import io.mpos.paymentdetails.PaymentDetailsScheme;

public class WalletBuilder {
    protected WalletBuilder() {}

    public DefaultWalletBuilder alipay() {
        return new DefaultWalletBuilder(PaymentDetailsScheme.ALIPAY);
    }
}
