/*
 * Holds the identifier of the transaction to capture and an optional amount and currency, which
 * stay null unless amountAndCurrency is called.
 */
package io.mpos.transactions.parameters;

import io.mpos.transactions.Currency;

import java.math.BigDecimal;

public class CaptureBuilder {
    String transactionIdentifier;
    BigDecimal amount;
    Currency currency;

    private CaptureBuilder() {}
    CaptureBuilder(String transactionIdentifier) {
        this.transactionIdentifier = transactionIdentifier;
    }

    /**
     * Amount and currency are set together, so a caller cannot supply one without the other.
     */
    public CaptureBuilder amountAndCurrency(BigDecimal amount, Currency currency) {
        this.amount = amount;
        this.currency = currency;
        return this;
    }

    public TransactionParameters build() {
        return new DefaultTransactionParameters(this);
    }
}
