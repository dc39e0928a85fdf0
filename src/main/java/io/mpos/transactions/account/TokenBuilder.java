/*
 * Entry point for token accounts; cybersource() fixes the scheme as CYBERSOURCE_TOKEN.
 */
package io.mpos.transactions.account;

import io.mpos.paymentdetails.PaymentDetailsScheme;

public class TokenBuilder {
    protected TokenBuilder() {}

    public DefaultTokenBuilder cybersource() {
        return new DefaultTokenBuilder(PaymentDetailsScheme.CYBERSOURCE_TOKEN);
    }
}
