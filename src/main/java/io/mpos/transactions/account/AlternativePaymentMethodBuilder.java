/*
 * Accumulates a scheme, a source and a shopper identifier for alternative payment methods, then
 * passes itself to the AccountParameters constructor. Any field that is never set stays null in
 * the result.
 */
package io.mpos.transactions.account;

import io.mpos.paymentdetails.PaymentDetailsScheme;
import io.mpos.paymentdetails.PaymentDetailsSource;

public class AlternativePaymentMethodBuilder {
    PaymentDetailsScheme scheme;
    PaymentDetailsSource source;
    String shopperAccountIdentifier;

    protected AlternativePaymentMethodBuilder() {}

    /**
     * Each scheme method overwrites the scheme, so the last one called wins, for example
     * alipay().weChatPay() gives WECHAT_PAY.
     */
    public AlternativePaymentMethodBuilder alipay() {
        this.scheme = PaymentDetailsScheme.ALIPAY;
        return this;
    }

    /**
     * Sets the source and identifier together, so one is never set without the other through this
     * method.
     */
    public AlternativePaymentMethodBuilder shopperAccountIdentifier(PaymentDetailsSource source, String shopperAccountIdentifier) {
        this.source = source;
        this.shopperAccountIdentifier = shopperAccountIdentifier;
        return this;
    }

    public AlternativePaymentMethodBuilder weChatPay() {
        this.scheme = PaymentDetailsScheme.WECHAT_PAY;
        return this;
    }

    public AccountParameters build() {
        return new AccountParameters(this);
    }
}
