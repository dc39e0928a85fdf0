/*
 * Describes the shopper account used to pay: a scheme, a source and an account identifier. One
 * constructor exists for each concrete builder type and copies that builder's fields. The token
 * path always fixes the source to MANUAL, whatever the builder holds. The nested Builder only
 * hands out the alternative-payment, wallet or token sub-builder, which the caller then completes.
 */
package io.mpos.transactions.account;

import io.mpos.paymentdetails.PaymentDetailsScheme;
import io.mpos.paymentdetails.PaymentDetailsSource;

import java.io.Serializable;

public class AccountParameters implements Serializable {
    private PaymentDetailsScheme scheme;
    private PaymentDetailsSource source;
    private String shopperAccountIdentifier;

    private AccountParameters() {}

    AccountParameters(AlternativePaymentMethodBuilder builder) {
        this.scheme = builder.scheme;
        this.source = builder.source;
        this.shopperAccountIdentifier = builder.shopperAccountIdentifier;
    }

    AccountParameters(DefaultTokenBuilder builder) {
        this.scheme = builder.paymentDetailsScheme;
        // The source is fixed rather than read from the builder, so every token-based account
        // reports MANUAL.
        this.source = PaymentDetailsSource.MANUAL;
        this.shopperAccountIdentifier = builder.shopperAccountIdentifier;
    }

    AccountParameters(DefaultWalletBuilder builder) {
        this.scheme = builder.scheme;
        this.source = builder.source;
        this.shopperAccountIdentifier = builder.shopperAccountIdentifier;
    }

    public PaymentDetailsScheme getScheme() {
        return scheme;
    }

    public String getShopperAccountIdentifier() {
        return shopperAccountIdentifier;
    }

    public PaymentDetailsSource getSource() {
        return source;
    }

    public static class Builder {
        public AlternativePaymentMethodBuilder alternativePaymentMethod() {
            return new AlternativePaymentMethodBuilder();
        }

        public WalletBuilder wallet() {
            return new WalletBuilder();
        }

        public TokenBuilder token() {
            return new TokenBuilder();
        }
    }
}
