/*
 * DefaultTransactionParameters holds the values of one transaction request and is filled in one of
 * three ways: by a package-private constructor taking a builder, by the public copy constructor
 * from any TransactionParameters, or by the setters after the protected no-argument constructor.
 * Each builder constructor stamps a fixed parametersType and copies only the builder fields that
 * kind of request uses, leaving the rest null or false. equals and hashCode cover the same fifteen
 * fields, so equal instances always hash alike.
 */
package io.mpos.transactions.parameters;

import io.mpos.paymentdetails.PaymentDetailsScheme;
import io.mpos.transactions.Currency;
import io.mpos.transactions.TransactionType;
import io.mpos.transactions.TransactionWorkflowType;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class DefaultTransactionParameters implements TransactionParameters {
	
	/**
	 * Leaves every field null or false, so anything built this way must be filled through the
	 * setters.
	 */
	protected DefaultTransactionParameters() {
	}

	protected BigDecimal amount;
	protected BigDecimal applicationFee;
	protected Currency currency;
	protected String customIdentifier;
	protected BigDecimal includedTipAmount;
	protected Map<String, String> metadata;
	protected TransactionParameters.Type parametersType;
	protected String referencedTransactionIdentifier;
	protected PaymentDetailsScheme scheme;
	protected String statementDescriptor;
	protected String subject;
	protected TransactionType type;
	protected TransactionWorkflowType workflow;
	protected boolean autoCapture;
	protected boolean tipAdjustable;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// plain DefaultTransactionParameters, even with identical field values, which keeps equals
		// symmetric.
		if (o == null || getClass() != o.getClass()) return false;
		DefaultTransactionParameters that = (DefaultTransactionParameters) o;
		if (autoCapture != that.autoCapture) return false;
		if (parametersType != that.parametersType) return false;
		// BigDecimal.equals also compares scale, so an amount of 10.0 and one of 10.00 make two
		// parameter objects unequal; the same holds for applicationFee and includedTipAmount.
		if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
		// currency, parametersType and type are compared by identity, while hashCode uses their
		// hashCode.
		if (currency != that.currency) return false;
		if (type != that.type) return false;
		if (subject != null ? !subject.equals(that.subject) : that.subject != null) return false;
		if (customIdentifier != null ? !customIdentifier.equals(that.customIdentifier) : that.customIdentifier != null)
			return false;
		if (referencedTransactionIdentifier != null ? !referencedTransactionIdentifier.equals(that.referencedTransactionIdentifier) : that.referencedTransactionIdentifier != null)
			return false;
		if (statementDescriptor != null ? !statementDescriptor.equals(that.statementDescriptor) : that.statementDescriptor != null)
			return false;
		if (applicationFee != null ? !applicationFee.equals(that.applicationFee) : that.applicationFee != null)
			return false;
		if (includedTipAmount != null ? !includedTipAmount.equals(that.includedTipAmount) : that.includedTipAmount != null)
			return false;
		if (workflow != null ? !workflow.equals(that.workflow) : that.workflow != null) return false;
		if (scheme != null ? !scheme.equals(that.scheme) : that.scheme != null) return false;
		if (tipAdjustable != that.tipAdjustable) return false;
		// Map.equals compares entries, so two maps with the same pairs match whatever their
		// implementation; a null map matches only another null map.
		return metadata != null ? metadata.equals(that.metadata) : that.metadata == null;
	}

	@Override
	public BigDecimal getAmount() {
		return amount;
	}

	@Override
	public BigDecimal getApplicationFee() {
		return applicationFee;
	}

	@Override
	public Currency getCurrency() {
		return currency;
	}

	@Override
	public String getCustomIdentifier() {
		return customIdentifier;
	}

	@Override
	public BigDecimal getIncludedTipAmount() {
		return includedTipAmount;
	}

	@Override
	public Map<String, String> getMetadata() {
		// Returns the stored map itself, so a caller that changes it changes this object's
		// metadata too.
		return metadata;
	}

	@Override
	public Type getParametersType() {
		return parametersType;
	}

	@Override
	public String getReferencedTransactionIdentifier() {
		return referencedTransactionIdentifier;
	}

	@Override
	public PaymentDetailsScheme getScheme() {
		return scheme;
	}

	@Override
	public String getStatementDescriptor() {
		return statementDescriptor;
	}

	@Override
	public String getSubject() {
		return subject;
	}

	@Override
	public TransactionType getType() {
		return type;
	}

	@Override
	public TransactionWorkflowType getWorkflow() {
		return workflow;
	}

	@Override
	public int hashCode() {
		// Each null field adds 0 and each boolean adds 1 or 0 before the running value is
		// multiplied by 31; for an instance with every field null or false the result stays 0 at
		// every step.
		int result = parametersType != null ? parametersType.hashCode() : 0;
		result = 31 * result + (amount != null ? amount.hashCode() : 0);
		result = 31 * result + (currency != null ? currency.hashCode() : 0);
		result = 31 * result + (type != null ? type.hashCode() : 0);
		result = 31 * result + (autoCapture ? 1 : 0);
		result = 31 * result + (subject != null ? subject.hashCode() : 0);
		result = 31 * result + (customIdentifier != null ? customIdentifier.hashCode() : 0);
		result = 31 * result + (referencedTransactionIdentifier != null ? referencedTransactionIdentifier.hashCode() : 0);
		result = 31 * result + (statementDescriptor != null ? statementDescriptor.hashCode() : 0);
		result = 31 * result + (applicationFee != null ? applicationFee.hashCode() : 0);
		result = 31 * result + (includedTipAmount != null ? includedTipAmount.hashCode() : 0);
		result = 31 * result + (metadata != null ? metadata.hashCode() : 0);
		result = 31 * result + (workflow != null ? workflow.hashCode() : 0);
		result = 31 * result + (scheme != null ? scheme.hashCode() : 0);
		result = 31 * result + (tipAdjustable ? 1 : 0);
		return result;
	}

	@Override
	public boolean isAutoCapture() {
		return autoCapture;
	}

	@Override
	public boolean isTipAdjustable() {
		return tipAdjustable;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public void setApplicationFee(BigDecimal applicationFee) {
		this.applicationFee = applicationFee;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public void setCustomIdentifier(String customIdentifier) {
		this.customIdentifier = customIdentifier;
	}

	public void setIncludedTipAmount(BigDecimal includedTipAmount) {
		this.includedTipAmount = includedTipAmount;
	}

	/**
	 * Stores the caller's map reference as is, unlike the copy constructor, which takes a private
	 * copy.
	 */
	public void setMetadata(Map<String, String> metadata) {
		this.metadata = metadata;
	}

	public void setParametersType(TransactionParameters.Type parametersType) {
		this.parametersType = parametersType;
	}

	public void setReferencedTransactionIdentifier(String referencedTransactionIdentifier) {
		this.referencedTransactionIdentifier = referencedTransactionIdentifier;
	}

	public void setScheme(PaymentDetailsScheme scheme) {
		this.scheme = scheme;
	}

	public void setStatementDescriptor(String statementDescriptor) {
		this.statementDescriptor = statementDescriptor;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setType(TransactionType type) {
		this.type = type;
	}

	public void setWorkflow(TransactionWorkflowType workflow) {
		this.workflow = workflow;
	}

	DefaultTransactionParameters(ActivationBuilder builder) {
		// An activation carries amount and currency but keeps autoCapture and tipAdjustable false
		// and leaves scheme, applicationFee, includedTipAmount and the referenced identifier null.
		this.parametersType = Type.ACTIVATION;
		this.amount = builder.amount;
		this.currency = builder.currency;
		this.workflow = builder.workflow;
		this.type = builder.type;
		this.metadata = builder.metadata;
		this.subject = builder.subject;
		this.customIdentifier = builder.customIdentifier;
		this.statementDescriptor = builder.statementDescriptor;
	}

	DefaultTransactionParameters(BalanceInquiryBuilder builder) {
		// A balance inquiry carries no amount or currency, only workflow, type, metadata, subject,
		// customIdentifier and statementDescriptor; the cashout constructor below copies exactly
		// the same set.
		this.parametersType = Type.BALANCE_INQUIRY;
		this.workflow = builder.workflow;
		this.type = builder.type;
		this.metadata = builder.metadata;
		this.subject = builder.subject;
		this.customIdentifier = builder.customIdentifier;
		this.statementDescriptor = builder.statementDescriptor;
	}

	DefaultTransactionParameters(CaptureBuilder builder) {
		this.parametersType = Type.CAPTURE;
		// A capture always auto-captures and always uses the POS workflow whatever the builder
		// holds, while type stays null because nothing here sets it.
		this.autoCapture = true;
		// The builder's transactionIdentifier names the earlier transaction this capture acts on.
		this.referencedTransactionIdentifier = builder.transactionIdentifier;
		this.amount = builder.amount;
		this.currency = builder.currency;
		this.workflow = TransactionWorkflowType.POS;
	}

	DefaultTransactionParameters(CashoutBuilder builder) {
		this.parametersType = Type.CASHOUT;
		this.workflow = builder.workflow;
		this.type = builder.type;
		this.metadata = builder.metadata;
		this.subject = builder.subject;
		this.customIdentifier = builder.customIdentifier;
		this.statementDescriptor = builder.statementDescriptor;
	}

	DefaultTransactionParameters(ChargeBuilder builder) {
		// A charge is the only builder path that takes autoCapture, tipAdjustable and scheme from
		// the builder.
		this.parametersType = Type.CHARGE;
		this.type = builder.type;
		this.autoCapture = builder.autoCapture;
		this.amount = builder.amount;
		this.currency = builder.currency;
		this.subject = builder.subject;
		this.customIdentifier = builder.customIdentifier;
		this.statementDescriptor = builder.statementDescriptor;
		this.applicationFee = builder.applicationFee;
		this.includedTipAmount = builder.includedTipAmount;
		this.metadata = builder.metadata;
		this.tipAdjustable = builder.tipAdjustable;
		this.workflow = builder.workflow;
		this.scheme = builder.scheme;
		// A charge never refers to an earlier transaction, so the reference is cleared explicitly.
		this.referencedTransactionIdentifier = null;
	}

	DefaultTransactionParameters(RefundBuilder builder) {
		// RefundBuilder's constructor already defaults type to REFUND and workflow to POS, so
		// those values arrive here unless the caller changed the workflow; statementDescriptor,
		// metadata and applicationFee are not carried for this kind of refund.
		this.parametersType = Type.REFUND;
		this.autoCapture = true;
		this.type = builder.type;
		this.amount = builder.amount;
		this.currency = builder.currency;
		this.subject = builder.subject;
		this.customIdentifier = builder.customIdentifier;
		this.workflow = builder.workflow;
		this.referencedTransactionIdentifier = builder.transactionIdentifier;
	}

	DefaultTransactionParameters(StandaloneRefundBuilder builder) {
		// Shares Type.REFUND with the referenced refund; the two differ in that
		// referencedTransactionIdentifier stays null here while statementDescriptor,
		// applicationFee and metadata are carried.
		this.parametersType = Type.REFUND;
		this.autoCapture = true;
		this.type = builder.type;
		this.amount = builder.amount;
		this.currency = builder.currency;
		this.subject = builder.subject;
		this.customIdentifier = builder.customIdentifier;
		this.statementDescriptor = builder.statementDescriptor;
		this.applicationFee = builder.applicationFee;
		this.metadata = builder.metadata;
		this.workflow = builder.workflow;
	}

	DefaultTransactionParameters(TipAdjustBuilder builder) {
		// A tip adjust takes the new amount and currency from the builder and, like a capture,
		// forces autoCapture true and the POS workflow while leaving type null.
		this.parametersType = Type.TIP_ADJUST;
		this.autoCapture = true;
		this.referencedTransactionIdentifier = builder.transactionIdentifier;
		this.amount = builder.amount;
		this.currency = builder.currency;
		this.workflow = TransactionWorkflowType.POS;
	}
	
    /**
     * Copies every field through the interface getters, so it works for any TransactionParameters
     * implementation and yields an object equal to the source when the source is also a
     * DefaultTransactionParameters.
     */
    public DefaultTransactionParameters(TransactionParameters parameters) {
        this.type = parameters.getType();
        this.parametersType = parameters.getParametersType();
        this.autoCapture = parameters.isAutoCapture();
        this.amount = parameters.getAmount();
        this.currency = parameters.getCurrency();
        this.subject = parameters.getSubject();
        this.customIdentifier = parameters.getCustomIdentifier();
        this.referencedTransactionIdentifier = parameters.getReferencedTransactionIdentifier();
        this.statementDescriptor = parameters.getStatementDescriptor();
        this.applicationFee = parameters.getApplicationFee();
        this.includedTipAmount = parameters.getIncludedTipAmount();
        this.tipAdjustable = parameters.isTipAdjustable();
        this.workflow = parameters.getWorkflow();
        // Values other than metadata are shared with the source, not copied.
        this.scheme = parameters.getScheme();

        // The metadata map is copied into a new HashMap so later changes to the source map do not
        // reach this object; a null map stays null rather than becoming an empty one.
        if(parameters.getMetadata() != null) {
            this.metadata = new HashMap<String, String>(parameters.getMetadata());
        }
    }
}
