/*
 * Gathers parameters for a gift-card activation and turns them into DefaultTransactionParameters
 * on build(). The constructor fixes the workflow to GIFT_CARD and the type to ACTIVATION and
 * starts with an empty metadata map, and no public setter can change these two. The custom
 * identifier passes through the shared validation utility before it is stored, and metadata from
 * several maps is merged into a new map.
 */
package io.mpos.transactions.parameters;

import io.mpos.transactions.Currency;
import io.mpos.transactions.TransactionType;
import io.mpos.transactions.TransactionWorkflowType;
import io.mpos.transactions.parameters.validation.ParametersValidationUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ActivationBuilder {
    String customIdentifier;
    BigDecimal amount;
    Currency currency;
    TransactionWorkflowType workflow;
    TransactionType type;
    Map<String, String> metadata;
    String statementDescriptor;
    String subject;

    private ActivationBuilder() {}

    ActivationBuilder(BigDecimal amount, Currency currency) {
        this.amount = amount;
        this.currency = currency;
        this.workflow = TransactionWorkflowType.GIFT_CARD;
        this.type = TransactionType.ACTIVATION;
        // Starting with an empty map means metadata is never null unless the caller changes it,
        // even when metadata() is not called.
        this.metadata = new HashMap<>();
    }

    public ActivationBuilder customIdentifier(String customIdentifier) {
        // The check runs before the assignment, so the field is only set once validation has
        // returned.
        ParametersValidationUtils.assertValidCustomIdentifier(customIdentifier);
        this.customIdentifier = customIdentifier;
        return this;
    }

    /**
     * Builds a new merged map, so later maps win on duplicate keys: ({a=1}, {a=2, b=3}) gives
     * {a=2, b=3}. Each call replaces earlier metadata rather than adding to it, and a call with no
     * arguments clears it to an empty map.
     */
    public ActivationBuilder metadata(Map<String,String>... metadata) {
        // A null array leaves the existing metadata as it is.
        if (metadata == null) {
            return this;
        }

        Map<String,String> merged = new HashMap<>();
        for (Map<String,String> currentMetadata : metadata) {
            merged.putAll(currentMetadata);
        }

        this.metadata = merged;
        return this;
    }

    public ActivationBuilder statementDescriptor(String statementDescriptor) {
        this.statementDescriptor = statementDescriptor;
        return this;
    }

    public ActivationBuilder subject(String subject) {
        this.subject = subject;
        return this;
    }

    public TransactionParameters build() {
        return new DefaultTransactionParameters(this);
    }
}
