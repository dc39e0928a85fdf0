/*
 * Mutable value holder for how a payment is processed. It records whether the payment is allowed,
 * whether fallback is allowed and after how many retries, which CVM applies, a no-CVM limit amount
 * and whether co-branding is supported. ProcessingOptionsContainer stores instances per source and
 * per scheme and source, and resolves which one applies. It also keeps the nested Behavior and
 * Feature values in its flag sets. Each enum ends with UNKNOWN.
 */
package io.mpos.shared.provider;

import java.math.BigDecimal;

public final class ProcessingOptions {

	public enum CVM {
		NONE,
		SIGNATURE,
		PIN,
		DEFAULT,
		UNKNOWN
	}

	public enum Status {
		ALLOWED,
		BLOCKED,
		UNKNOWN
	}

	/**
	 * Reflect what should happen based on a certain behavior
	 */
	public enum Behavior {
		NFC_ENABLE_REQUIRES_INTERACTION,
		NFC_DISABLE_USE_OF_INTERFACE_SWITCH_INSTEAD_OF_TRY_OTHER_CARD,
		QUICK_CHIP,
		US_MAGSTRIPE_REQUIRES_CREDIT_DEBIT_SELECTION_BY_MERCHANT,
		US_MAGSTRIPE_REQUIRES_CREDIT_DEBIT_SELECTION_BY_SHOPPER,
		US_EMV_REFUND_WORKFLOW,
		PREFERRED_AID_SELECTION,
		VOID_ON_MAGSTRIPE_FALLBACK,
		VOID_ON_TRY_ANOTHER_CARD,
		DISPLAY_OFFLINE_PIN_RESULT,
		USE_SHOPPER_LANGUAGE_FOR_ACCESSORY_PROMPTS,
		PREFER_MERCHANT_LANGUAGE_FOR_ACCESSORY_PROMPTS,
		EXTENDED_MAGSTRIPE_SERVICE_CODE_BACKEND_CHECKS,
		OVERRIDE_DEFAULT_TERMINAL_PROMPTS,
		FULL_EMV_REFUND_WORKFLOW,
		FALLBACK_CVM_NONE,
		DISPLAY_TEST_CARD,
		UNKNOWN
	}

	/**
	 * Reflect if a specific additional feature should be enabled or disabled.
	 */
	public enum Feature {
		TIPPING,
		READ_LOYALTY_CARD,
		OFFLINE_TRANSACTION_PROCESSING,
		PIN_ENTRY_BYPASS,
		UNKNOWN
	}

	/**
	 * These defaults match the container's approved fallback: ALLOWED status and fallback, zero
	 * retries, DEFAULT CVM, a zero no-CVM limit and co-branding on. The no-argument constructor
	 * therefore yields an allowing instance.
	 */
	protected Status mStatus = Status.ALLOWED;
	protected Status mFallbackStatus = Status.ALLOWED;
	protected int mFallbackRequiredRetries = 0;
	protected CVM mCvm = CVM.DEFAULT;
	protected BigDecimal mNoCvmLimit = BigDecimal.ZERO;
	protected boolean mCoBrandingSupported = true;

	public CVM getCvm() {
		return mCvm;
	}

	public int getFallbackRequiredRetries() {
		return mFallbackRequiredRetries;
	}

	public Status getFallbackStatus() {
		return mFallbackStatus;
	}

	public BigDecimal getNoCvmLimit() {
		return mNoCvmLimit;
	}

	public Status getStatus() {
		return mStatus;
	}

	public boolean isCoBrandingSupported() {
		return mCoBrandingSupported;
	}

	public void setCoBrandingSupported(boolean coBrandingSupported) {
		this.mCoBrandingSupported = coBrandingSupported;
	}

	public void setCvm(CVM mCvm) {
		this.mCvm = mCvm;
	}

	public void setFallbackRequiredRetries(int mFallbackRequiredRetries) {
		this.mFallbackRequiredRetries = mFallbackRequiredRetries;
	}

	public void setFallbackStatus(Status mFallbackStatus) {
		this.mFallbackStatus = mFallbackStatus;
	}

	public void setNoCvmLimit(BigDecimal noCvmLimit) {
		this.mNoCvmLimit = noCvmLimit;
	}

	public void setStatus(Status mStatus) {
		this.mStatus = mStatus;
	}

	public ProcessingOptions() { }

	/**
	 * Sets all six fields exactly as given, with no null or range checks. A null Status or limit
	 * is stored and only shows up when a caller reads it.
	 */
	public ProcessingOptions(Status status, Status fallbackStatus, int fallbackRequiredRetries, CVM cvm, BigDecimal noCvmLimit, boolean coBrandingSupported) {
		this.mStatus = status;
		this.mFallbackStatus = fallbackStatus;
		this.mFallbackRequiredRetries = fallbackRequiredRetries;
		this.mCvm = cvm;
		this.mNoCvmLimit = noCvmLimit;
		this.mCoBrandingSupported = coBrandingSupported;
	}
}
