/*
 * Holds a provider's processing rules and resolves which ProcessingOptions apply to a given card
 * scheme and payment details source. The rules come from two maps filled by the add methods:
 * per-source defaults, and per-scheme overrides keyed again by source. When neither map matches,
 * one of two shared instances built in the constructor is returned. The scheme queries go through
 * getProcessingOptions, and the other boolean queries read the behavior, feature and source sets,
 * so the add calls decide every answer.
 */
package io.mpos.shared.provider;

import io.mpos.core.aid.AidConstraints;
import io.mpos.paymentdetails.PaymentDetailsScheme;
import io.mpos.paymentdetails.PaymentDetailsSource;

import java.math.BigDecimal;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ProcessingOptionsContainer {

	private static final String TAG = "ProcessingOptionsContainer";

	private Map<PaymentDetailsSource, ProcessingOptions> sourceSpecificOptions = new HashMap<>();
	private Map<PaymentDetailsScheme, Map<PaymentDetailsSource, ProcessingOptions>> sourceAndSchemeSpecificOptions = new HashMap<>();
	private EnumSet<ProcessingOptions.Behavior> accessoryBehaviors = EnumSet.noneOf(ProcessingOptions.Behavior.class);
	private EnumSet<ProcessingOptions.Feature> features = EnumSet.noneOf(ProcessingOptions.Feature.class);

	private final ProcessingOptions approvedOptions;
	private final ProcessingOptions blockedOptions;
	/**
	 * supportedSchemes starts as every scheme and is only read. allowedSchemes loses three schemes
	 * in the constructor and decides whether source defaults or the approved fallback may apply.
	 */
	private final EnumSet<PaymentDetailsScheme> supportedSchemes = EnumSet.allOf(PaymentDetailsScheme.class);
	private final EnumSet<PaymentDetailsScheme> allowedSchemes = EnumSet.allOf(PaymentDetailsScheme.class);
	private AidConstraints aidConstraints;

	public ProcessingOptionsContainer() {
		this.approvedOptions = createAllowedProcessingOptions();
		this.blockedOptions = createBlockedProcessingOptions();

		// These three schemes count as not allowed unless a scheme-and-source entry is added for
		// them, which getProcessingOptions checks first.
		this.allowedSchemes.remove(PaymentDetailsScheme.GH_LINK);
		this.allowedSchemes.remove(PaymentDetailsScheme.UNION_PAY);
		this.allowedSchemes.remove(PaymentDetailsScheme.UNION_PAY_COMMON_DEBIT);

		this.aidConstraints = new AidConstraints();
	}

	private ProcessingOptions createAllowedProcessingOptions() {
		ProcessingOptions options = new ProcessingOptions();
		options.setStatus(ProcessingOptions.Status.ALLOWED);
		options.setFallbackStatus(ProcessingOptions.Status.ALLOWED);
		options.setFallbackRequiredRetries(0);
		options.setCvm(ProcessingOptions.CVM.DEFAULT);
		options.setNoCvmLimit(BigDecimal.ZERO);
		options.setCoBrandingSupported(true);
		return options;
	}

	private ProcessingOptions createBlockedProcessingOptions() {
		ProcessingOptions options = new ProcessingOptions();
		options.setStatus(ProcessingOptions.Status.BLOCKED);
		options.setFallbackStatus(ProcessingOptions.Status.BLOCKED);
		options.setFallbackRequiredRetries(0);
		options.setCvm(ProcessingOptions.CVM.DEFAULT);
		options.setNoCvmLimit(BigDecimal.ZERO);
		options.setCoBrandingSupported(true);
		return options;
	}

	public void addAccessoryBehavior(ProcessingOptions.Behavior behavior) {
		accessoryBehaviors.add(behavior);
	}

	public void addAccessoryBehaviors(Set<ProcessingOptions.Behavior> behaviors) {
		accessoryBehaviors.addAll(behaviors);
	}

	/**
	 * Keeps one entry per source; adding again for the same source replaces the earlier one.
	 */
	public void addDefaultProcessingOptions(PaymentDetailsSource source, ProcessingOptions options) {
		sourceSpecificOptions.put(source, options);
	}

	public void addFeature(ProcessingOptions.Feature feature) {
		features.add(feature);
	}

	/**
	 * Creates the inner map for a scheme on first use. A second call with the same scheme and
	 * source replaces the earlier options.
	 */
	public void addSchemeProcessingOptions(PaymentDetailsScheme scheme, PaymentDetailsSource source, ProcessingOptions options) {
		Map<PaymentDetailsSource, ProcessingOptions> map;
		if (!sourceAndSchemeSpecificOptions.containsKey(scheme)) {
			map = new HashMap<>();
			sourceAndSchemeSpecificOptions.put(scheme, map);
		} else {
			map = sourceAndSchemeSpecificOptions.get(scheme);
		}
		map.put(source, options);
	}

	/**
	 * Returns the live set, not a copy, so changes the caller makes alter later behavior checks.
	 */
	public EnumSet<ProcessingOptions.Behavior> getAccessoryBehaviors() {
		return accessoryBehaviors;
	}

	public AidConstraints getAidConstraints() {
		return aidConstraints;
	}

	public EnumSet<ProcessingOptions.Feature> getFeatures() {
		return features;
	}

	/**
	 * Resolution order: an exact scheme-and-source entry wins, even for a scheme outside
	 * allowedSchemes. Otherwise a source default applies only to an allowed scheme. Otherwise
	 * allowed schemes get approvedOptions and all others get blockedOptions. For example, with a
	 * default set for some source, UNION_PAY with that source still resolves to blockedOptions.
	 */
	public ProcessingOptions getProcessingOptions(PaymentDetailsScheme scheme, PaymentDetailsSource source) {
		Map<PaymentDetailsSource, ProcessingOptions> paymentDetailsSourceProcessingOptionsMap;

		if (sourceAndSchemeSpecificOptions.containsKey(scheme)
				&& sourceAndSchemeSpecificOptions.get(scheme).containsKey(source)) {
			paymentDetailsSourceProcessingOptionsMap = sourceAndSchemeSpecificOptions.get(scheme);
		} else if (sourceSpecificOptions.containsKey(source)
				&& allowedSchemes.contains(scheme)) {
			paymentDetailsSourceProcessingOptionsMap = sourceSpecificOptions;
		} else if (allowedSchemes.contains(scheme)) {
			// The shared fallback instances are returned directly. A caller that uses a setter on
			// one changes the result of every later lookup that falls through to it.
			return this.approvedOptions;
		} else {
			return this.blockedOptions;
		}

		return paymentDetailsSourceProcessingOptionsMap.get(source);
	}

	public Map<PaymentDetailsScheme, Map<PaymentDetailsSource, ProcessingOptions>> getSourceAndSchemeSpecificOptions() {
		return sourceAndSchemeSpecificOptions;
	}

	public Map<PaymentDetailsSource, ProcessingOptions> getSourceSpecificOptions() {
		return sourceSpecificOptions;
	}

	public boolean isCoBrandingSupported(PaymentDetailsScheme scheme, PaymentDetailsSource source) {
		return getProcessingOptions(scheme, source).isCoBrandingSupported();
	}

	public boolean isFeatureEnabled(ProcessingOptions.Feature feature) {
		return features.contains(feature);
	}

	public boolean isFullEmvRefundEnabled() {
		return accessoryBehaviors.contains(ProcessingOptions.Behavior.FULL_EMV_REFUND_WORKFLOW);
	}

	public boolean isQuickChipRefundEnabled() {
		return accessoryBehaviors.contains(ProcessingOptions.Behavior.US_EMV_REFUND_WORKFLOW);
	}

	/**
	 * A scheme outside supportedSchemes is rejected before any lookup. Otherwise the result is
	 * whether the resolved status is ALLOWED, so UNKNOWN counts as not allowed.
	 */
	public boolean isSchemeAllowed(PaymentDetailsScheme scheme, PaymentDetailsSource source) {
		if (!supportedSchemes.contains(scheme)) {
			Objects.toString(scheme);
			return false;
		}

		ProcessingOptions.Status status = this.getProcessingOptions(scheme, source).getStatus();

		Objects.toString(scheme);
		Objects.toString(source);

		return status == ProcessingOptions.Status.ALLOWED;
	}

	/**
	 * Ignores schemes. It uses the source default if one exists, or else the approved fallback's
	 * status, which is ALLOWED unless that instance has been changed.
	 */
	public boolean isSourceAllowed(PaymentDetailsSource source) {
		if (sourceSpecificOptions.containsKey(source)) {
			return ProcessingOptions.Status.ALLOWED.equals(sourceSpecificOptions.get(source).getStatus());
		} else {
			return ProcessingOptions.Status.ALLOWED.equals(approvedOptions.getStatus());
		}
	}

	public boolean isUSMagstripeEnabled() {
		return accessoryBehaviors.contains(ProcessingOptions.Behavior.US_MAGSTRIPE_REQUIRES_CREDIT_DEBIT_SELECTION_BY_MERCHANT) ||
				accessoryBehaviors.contains(ProcessingOptions.Behavior.US_MAGSTRIPE_REQUIRES_CREDIT_DEBIT_SELECTION_BY_SHOPPER);
	}

	public boolean isUsEmvRefundEnabled() {
		return accessoryBehaviors.contains(ProcessingOptions.Behavior.US_EMV_REFUND_WORKFLOW);
	}

	public void setAidConstraints(AidConstraints aidConstraints) {
		this.aidConstraints = aidConstraints;
	}

	/**
	 * Both fallback instances carry CVM.DEFAULT, so this returns true for any scheme and source
	 * with no configured entry, unless those instances were changed.
	 */
	public boolean shouldUseDefaultCvm(PaymentDetailsScheme scheme, PaymentDetailsSource source) {
		ProcessingOptions.CVM cvm = getProcessingOptions(scheme, source).getCvm();

		boolean isDefaultCvm = cvm == ProcessingOptions.CVM.DEFAULT;
		Objects.toString(scheme);
		Objects.toString(source);
		return isDefaultCvm;
	}

	/**
	 * Counts only the schemes that have scheme-specific entries; source defaults are not included.
	 */
	public int size() {
		return sourceAndSchemeSpecificOptions.size();
	}

	@Override
	public String toString() {
		return "ProcessingOptionsContainer{" +
				", sourceSpecificOptions=" + sourceSpecificOptions +
				", sourceAndSchemeSpecificOptions=" + sourceAndSchemeSpecificOptions +
				", accessoryBehaviors=" + accessoryBehaviors +
				", features=" + features +
				'}';
	}
}
