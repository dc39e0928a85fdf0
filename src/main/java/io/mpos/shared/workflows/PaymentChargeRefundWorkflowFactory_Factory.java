/*
 * Supplies PaymentChargeRefundWorkflowFactory objects to the dependency-injection graph through
 * the Dagger Factory interface. It holds the same nine providers the workflow factory needs and
 * hands them on unresolved, so building a workflow factory fetches no dependency; values are only
 * requested later, inside the workflow factory's create. The static create method builds this
 * supplier, while newInstance and get build the workflow factory itself, with get using the stored
 * providers.
 */
package io.mpos.shared.workflows;

import io.mpos.core.processing.TransactionProcessor2;
import io.mpos.core.ui.fragments.DefaultTransactionRecorder;
import io.mpos.core.ui.text.PaymentTextHelperSource;
import io.mpos.core.ui.text.common.PaymentTextDisplayerCommon;
import io.mpos.platform.AbstractImageHelper;
import io.mpos.shared.helper.Profiler;
import io.mpos.shared.provider.configuration.Configuration;
import io.mpos.shared.transactions.DefaultTransaction;

import java.util.Locale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentChargeRefundWorkflowFactory_Factory implements Factory<PaymentChargeRefundWorkflowFactory> {
    /**
     * These are kept as providers, not values, because the workflow factory calls them afresh for
     * every workflow it creates.
     */
    private final Provider<TransactionProcessor2> transactionProcessorProvider;

    private final Provider<Configuration> configurationProvider;

    private final Provider<Locale> localeProvider;

    private final Provider<DefaultTransaction> transactionProvider;

    private final Provider<DefaultTransactionRecorder> fragmentFactoryProvider;

    private final Provider<AbstractImageHelper> abstractImageHelperProvider;

    private final Provider<Profiler> profilerProvider;

    private final Provider<PaymentTextDisplayerCommon> paymentTextDisplayerCommonProvider;

    private final Provider<PaymentTextHelperSource> paymentTextDisplayerHelperCommonProvider;

    /**
     * Stores the providers without checking them; a null provider is only rejected, with its
     * argument index, when get hands it to the workflow factory's constructor.
     */
    public PaymentChargeRefundWorkflowFactory_Factory(
            Provider<TransactionProcessor2> transactionProcessorProvider,
            Provider<Configuration> configurationProvider,
            Provider<Locale> localeProvider,
            Provider<DefaultTransaction> transactionProvider,
            Provider<DefaultTransactionRecorder> fragmentFactoryProvider,
            Provider<AbstractImageHelper> abstractImageHelperProvider,
            Provider<Profiler> profilerProvider,
            Provider<PaymentTextDisplayerCommon> paymentTextDisplayerCommonProvider,
            Provider<PaymentTextHelperSource> paymentTextDisplayerHelperCommonProvider) {
        this.transactionProcessorProvider = transactionProcessorProvider;
        this.configurationProvider = configurationProvider;
        this.localeProvider = localeProvider;
        this.transactionProvider = transactionProvider;
        this.fragmentFactoryProvider = fragmentFactoryProvider;
        this.abstractImageHelperProvider = abstractImageHelperProvider;
        this.profilerProvider = profilerProvider;
        this.paymentTextDisplayerCommonProvider = paymentTextDisplayerCommonProvider;
        this.paymentTextDisplayerHelperCommonProvider = paymentTextDisplayerHelperCommonProvider;
    }

    /**
     * Static entry point that only wraps the providers in a new supplier; nothing is built or
     * checked until get is called.
     */
    public static PaymentChargeRefundWorkflowFactory_Factory create(
            Provider<TransactionProcessor2> transactionProcessorProvider,
            Provider<Configuration> configurationProvider,
            Provider<Locale> localeProvider,
            Provider<DefaultTransaction> transactionProvider,
            Provider<DefaultTransactionRecorder> fragmentFactoryProvider,
            Provider<AbstractImageHelper> abstractImageHelperProvider,
            Provider<Profiler> profilerProvider,
            Provider<PaymentTextDisplayerCommon> paymentTextDisplayerCommonProvider,
            Provider<PaymentTextHelperSource> paymentTextDisplayerHelperCommonProvider) {
        return new PaymentChargeRefundWorkflowFactory_Factory(transactionProcessorProvider, configurationProvider, localeProvider, transactionProvider, fragmentFactoryProvider, abstractImageHelperProvider, profilerProvider, paymentTextDisplayerCommonProvider, paymentTextDisplayerHelperCommonProvider);
    }

    /**
     * Builds the workflow factory directly from the given providers. The target constructor throws
     * NullPointerException for any null argument; for example, a null localeProvider reports index
     * 3.
     */
    public static PaymentChargeRefundWorkflowFactory newInstance(
            Provider<TransactionProcessor2> transactionProcessorProvider,
            Provider<Configuration> configurationProvider,
            Provider<Locale> localeProvider,
            Provider<DefaultTransaction> transactionProvider,
            Provider<DefaultTransactionRecorder> fragmentFactoryProvider,
            Provider<AbstractImageHelper> abstractImageHelperProvider,
            Provider<Profiler> profilerProvider,
            Provider<PaymentTextDisplayerCommon> paymentTextDisplayerCommonProvider,
            Provider<PaymentTextHelperSource> paymentTextDisplayerHelperCommonProvider) {
        return new PaymentChargeRefundWorkflowFactory(transactionProcessorProvider, configurationProvider, localeProvider, transactionProvider, fragmentFactoryProvider, abstractImageHelperProvider, profilerProvider, paymentTextDisplayerCommonProvider, paymentTextDisplayerHelperCommonProvider);
    }

    /**
     * Each call returns a new PaymentChargeRefundWorkflowFactory rather than a shared one, yet all
     * of them use the same provider objects held here.
     */
    @Override
    public PaymentChargeRefundWorkflowFactory get() {
        return newInstance(transactionProcessorProvider, configurationProvider, localeProvider, transactionProvider, fragmentFactoryProvider, abstractImageHelperProvider, profilerProvider, paymentTextDisplayerCommonProvider, paymentTextDisplayerHelperCommonProvider);
    }
}
