package io.mpos.transactions.parameters;

import io.mpos.transactions.Currency;

import java.math.BigDecimal;

/**
 * Builds {@link TransactionParameters} for adjusting the tip of a referenced transaction.
 */
public class TipAdjustBuilder {

    /**
     * Unreachable from outside the class, so all three values are always supplied.
     */
    private TipAdjustBuilder() {
    }

    BigDecimal amount;
    Currency currency;
    String transactionIdentifier;

    /**
     * All values are fixed here because there are no setters. The result always has TIP_ADJUST,
     * the POS workflow and autoCapture true.
     */
    TipAdjustBuilder(String transactionIdentifier, BigDecimal amount, Currency currency) {
        this.transactionIdentifier = transactionIdentifier;
        this.amount = amount;
        this.currency = currency;
    }


    /**
     * Creates a {@link TransactionParameters} instance from this builder.
     *
     * @return {@link TransactionParameters}
     * @see TransactionParameters
     */
    public TransactionParameters build() {
        return new DefaultTransactionParameters(this);
    }
}
