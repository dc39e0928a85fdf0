package io.mpos.transactions.parameters;

import io.mpos.transactions.Currency;
import io.mpos.transactions.TransactionType;
import io.mpos.transactions.TransactionWorkflowType;
import io.mpos.transactions.parameters.validation.ParametersValidationUtils;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Builds {@link TransactionParameters} for a refund without a referenced transaction.
 */
public class StandaloneRefundBuilder {

    /**
     * Unreachable from outside the class, so amount and currency are always given through the
     * other constructor.
     */
    private StandaloneRefundBuilder() {
    }

    BigDecimal amount;
    BigDecimal applicationFee;
    Currency currency;
    String customIdentifier;
    Map<String, String> metadata;
    String statementDescriptor;
    TransactionType type;
    String subject;
    TransactionWorkflowType workflow;

    /**
     * No transaction identifier exists here, so the built parameters have a null
     * referencedTransactionIdentifier. They also get autoCapture true from
     * DefaultTransactionParameters.
     */
    StandaloneRefundBuilder(BigDecimal amount, Currency currency) {
        this.type = TransactionType.REFUND;
        this.amount = amount;
        this.currency = currency;
        this.workflow = TransactionWorkflowType.POS;
    }

    /**
     * Optionally adds an application fee.
     *
     * @param applicationFee the application fee.
     * @return builder instance for method chaining.
     */
    public StandaloneRefundBuilder applicationFee(BigDecimal applicationFee) {
        this.applicationFee = applicationFee;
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
    public StandaloneRefundBuilder customIdentifier(String customIdentifier) {
        // Validation runs before assignment. If it throws, the previously set identifier stays in
        // place.
        ParametersValidationUtils.assertValidCustomIdentifier(customIdentifier);

        this.customIdentifier = customIdentifier;
        return this;
    }

    /**
     * Optionally add a metadata map. Key and values each need to be Strings.
     * @param metadata the passed metadata map.
     * @return builder instance for method chaining.
     */
    public StandaloneRefundBuilder metadata(Map<String, String> metadata) {
        // The map is stored as given, and the built parameters keep the same reference. Later
        // changes by the caller show up in them.
        this.metadata = metadata;
        return this;
    }

    /**
     * @see io.mpos.transactions.parameters.TransactionParameters#getStatementDescriptor()
     * @param statementDescriptor the statement descriptor.
     * @return builder instance for method chaining.
     */
    public StandaloneRefundBuilder statementDescriptor(String statementDescriptor) {
        // Unlike customIdentifier, this value is stored without validation.
        this.statementDescriptor = statementDescriptor;
        return this;
    }

    /**
     * Sets the subject for this standalone refund.
     *
     * @param subject <i>(optional)</i> subject value.
     * @return builder instance for method chaining.
     * @see {@link TransactionParameters#getSubject()}.
     */
    public StandaloneRefundBuilder subject(String subject) {
        this.subject = subject;
        return this;
    }

    /**
     * Sets the workflow for this standalone refund.
     *
     * @see {@link TransactionWorkflowType}
     */

    public StandaloneRefundBuilder workflow(TransactionWorkflowType workflow) {
        // Passing null replaces the POS default with null.
        this.workflow = workflow;
        return this;
    }

}
