package io.mpos.transactions.parameters;

import io.mpos.transactions.Currency;
import io.mpos.transactions.TransactionType;
import io.mpos.transactions.TransactionWorkflowType;
import io.mpos.transactions.parameters.validation.ParametersValidationUtils;

import java.math.BigDecimal;

/**
 * Builds {@link TransactionParameters} for refunding a referenced transaction.
 */
public class RefundBuilder {

    /**
     * Unreachable from outside the class, so every builder starts from the identifier constructor.
     */
    private RefundBuilder() {
    }

    BigDecimal amount;
    Currency currency;
    String customIdentifier;
    String subject;
    TransactionType type;
    String transactionIdentifier;
    TransactionWorkflowType workflow;

    /**
     * Defaults to a REFUND type and the POS workflow. Amount and currency stay null until
     * amountAndCurrency is called, and build does not check them.
     */
    RefundBuilder(String transactionIdentifier) {
        this.transactionIdentifier = transactionIdentifier;
        this.type = TransactionType.REFUND;
        this.workflow = TransactionWorkflowType.POS;
    }

    /**
     * @param amount   <i>(required)</i> of the refund.
     * @param currency <i>(required)</i> of the refund.
     * @return builder instance for method chaining.
     */
    public RefundBuilder amountAndCurrency(BigDecimal amount, Currency currency) {
        this.amount = amount;
        this.currency = currency;
        return this;
    }

    /**
     * Creates a {@link TransactionParameters} instance from this builder.
     *
     * @return {@link TransactionParameters}
     * @see io.mpos.transactions.parameters.TransactionParameters
     */
    public TransactionParameters build() {
        return new DefaultTransactionParameters(this);
    }

    /**
     * Sets a custom identifier for the transaction. This can be a unique order number, receipt number or similar.
     *
     * @param customIdentifier <i>(optional)</i> custom identifier.
     * @return builder instance for method chaining.
     * @see {@link TransactionParameters#getCustomIdentifier()}.
     */
    public RefundBuilder customIdentifier(String customIdentifier) {
        // Validation runs before assignment. If it throws, the previously set identifier stays in
        // place.
        ParametersValidationUtils.assertValidCustomIdentifier(customIdentifier);

        this.customIdentifier = customIdentifier;
        return this;
    }

    /**
     * Sets the subject for this refund.
     *
     * @param subject <i>(optional)</i> subject value.
     * @return builder instance for method chaining.
     * @see {@link TransactionParameters#getSubject()}.
     */
    public RefundBuilder subject(String subject) {
        this.subject = subject;
        return this;
    }

    /**
     * Sets the workflow for this refund.
     *
     * @see {@link TransactionWorkflowType}
     */
    public RefundBuilder workflow(TransactionWorkflowType workflow) {
        // Passing null replaces the POS default with null.
        this.workflow = workflow;
        return this;
    }

}
