/*
 * Gathers parameters for a charge and passes itself to DefaultTransactionParameters on build().
 * The constructor sets the type to CHARGE, the workflow to POS, and the amount and currency.
 * autoCapture starts as true and tipAdjustable as false, and the other optional fields stay null
 * until their setters are called. Each setter stores its argument as given and returns the builder
 * for chaining. Only customIdentifier is checked, by the shared validation utility, before it is
 * stored. Unlike the activation builder, metadata keeps the caller's map itself instead of merging
 * copies, and the workflow can be replaced after construction.
 */
package io.mpos.transactions.parameters;

import io.mpos.paymentdetails.PaymentDetailsScheme;
import io.mpos.transactions.Currency;
import io.mpos.transactions.TransactionType;
import io.mpos.transactions.TransactionWorkflowType;
import io.mpos.transactions.parameters.validation.ParametersValidationUtils;

import java.math.BigDecimal;
import java.util.Map;

public class ChargeBuilder {
    BigDecimal amount;
    BigDecimal applicationFee;
    Currency currency;
    String customIdentifier;
    TransactionType type;
    TransactionWorkflowType workflow;
    /**
     * On by default, so a charge is captured automatically unless autoCapture(false) is called.
     */
    boolean autoCapture = true;
    boolean tipAdjustable = false;
    PaymentDetailsScheme scheme;
    Map<String, String> metadata;
    String statementDescriptor;
    String subject;
    BigDecimal includedTipAmount;

    private ChargeBuilder() {}
    ChargeBuilder(BigDecimal amount, Currency currency) {
        this.type = TransactionType.CHARGE;
        this.workflow = TransactionWorkflowType.POS;
        this.amount = amount;
        this.currency = currency;
    }

    public ChargeBuilder applicationFee(BigDecimal applicationFee) {
        this.applicationFee = applicationFee;
        return this;
    }

    public ChargeBuilder autoCapture(boolean autoCapture) {
        this.autoCapture = autoCapture;
        return this;
    }

    public TransactionParameters build() {
        return new DefaultTransactionParameters(this);
    }

    public ChargeBuilder customIdentifier(String customIdentifier) {
        // The field is only assigned after validation returns, so the previous identifier stays in
        // place if the check does not complete.
        ParametersValidationUtils.assertValidCustomIdentifier(customIdentifier);
        this.customIdentifier = customIdentifier;
        return this;
    }

    public ChargeBuilder metadata(Map<String,String> metadata) {
        // Stores the caller's map reference, so changes the caller makes to it before build() are
        // seen, and leaving it unset keeps metadata null.
        this.metadata = metadata;
        return this;
    }

    public ChargeBuilder scheme(PaymentDetailsScheme scheme) {
        this.scheme = scheme;
        return this;
    }

    public ChargeBuilder statementDescriptor(String statementDescriptor) {
        this.statementDescriptor = statementDescriptor;
        return this;
    }

    public ChargeBuilder subject(String subject) {
        this.subject = subject;
        return this;
    }

    public ChargeBuilder tipAdjustable(boolean tipAdjustable) {
        this.tipAdjustable = tipAdjustable;
        return this;
    }

    public ChargeBuilder workflow(TransactionWorkflowType workflow) {
        // Overrides the POS default set in the constructor; passing null leaves the workflow null.
        this.workflow = workflow;
        return this;
    }

    public ChargeBuilder includedTipAmount(BigDecimal includedTipAmount) {
        this.includedTipAmount = includedTipAmount;
        return this;
    }
}
