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

import factory.DaggerFactory;

import inject.DaggerProvider;

/**
 * Injection-graph entry for PaymentChargeRefundWorkflowFactory. It only keeps the provider
 * references and passes them through; nothing is resolved until the built factory's create runs.
 */
public final class PaymentChargeRefundWorkflowFactory_Factory implements DaggerFactory<PaymentChargeRefundWorkflowFactory> {
    private final DaggerProvider<TransactionProcessor2> transactionProcessorProvider;

    private final DaggerProvider<Configuration> configurationProvider;

    private final DaggerProvider<Locale> localeProvider;

    private final DaggerProvider<DefaultTransaction> transactionProvider;

    private final DaggerProvider<DefaultTransactionRecorder> fragmentFactoryProvider;

    private final DaggerProvider<AbstractImageHelper> abstractImageHelperProvider;

    private final DaggerProvider<Profiler> profilerProvider;

    private final DaggerProvider<PaymentTextDisplayerCommon> paymentTextDisplayerCommonProvider;

    private final DaggerProvider<PaymentTextHelperSource> paymentTextDisplayerHelperCommonProvider;

    public PaymentChargeRefundWorkflowFactory_Factory(
            DaggerProvider<TransactionProcessor2> transactionProcessorProvider,
            DaggerProvider<Configuration> configurationProvider,
            DaggerProvider<Locale> localeProvider,
            DaggerProvider<DefaultTransaction> transactionProvider,
            DaggerProvider<DefaultTransactionRecorder> fragmentFactoryProvider,
            DaggerProvider<AbstractImageHelper> abstractImageHelperProvider,
            DaggerProvider<Profiler> profilerProvider,
            DaggerProvider<PaymentTextDisplayerCommon> paymentTextDisplayerCommonProvider,
            DaggerProvider<PaymentTextHelperSource> paymentTextDisplayerHelperCommonProvider) {
        // No null checks here. A null provider is rejected later, by the
        // PaymentChargeRefundWorkflowFactory constructor, when get or newInstance runs.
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
     * Static counterpart of the constructor that takes the same providers in the same order.
     */
    public static PaymentChargeRefundWorkflowFactory_Factory create(
            DaggerProvider<TransactionProcessor2> transactionProcessorProvider,
            DaggerProvider<Configuration> configurationProvider,
            DaggerProvider<Locale> localeProvider,
            DaggerProvider<DefaultTransaction> transactionProvider,
            DaggerProvider<DefaultTransactionRecorder> fragmentFactoryProvider,
            DaggerProvider<AbstractImageHelper> abstractImageHelperProvider,
            DaggerProvider<Profiler> profilerProvider,
            DaggerProvider<PaymentTextDisplayerCommon> paymentTextDisplayerCommonProvider,
            DaggerProvider<PaymentTextHelperSource> paymentTextDisplayerHelperCommonProvider) {
        return new PaymentChargeRefundWorkflowFactory_Factory(transactionProcessorProvider, configurationProvider, localeProvider, transactionProvider, fragmentFactoryProvider, abstractImageHelperProvider, profilerProvider, paymentTextDisplayerCommonProvider, paymentTextDisplayerHelperCommonProvider);
    }

    /**
     * Builds the factory directly from the providers. The factory's constructor null checks fire
     * here, not in this class's constructor.
     */
    public static PaymentChargeRefundWorkflowFactory newInstance(
            DaggerProvider<TransactionProcessor2> transactionProcessorProvider,
            DaggerProvider<Configuration> configurationProvider,
            DaggerProvider<Locale> localeProvider,
            DaggerProvider<DefaultTransaction> transactionProvider,
            DaggerProvider<DefaultTransactionRecorder> fragmentFactoryProvider,
            DaggerProvider<AbstractImageHelper> abstractImageHelperProvider,
            DaggerProvider<Profiler> profilerProvider,
            DaggerProvider<PaymentTextDisplayerCommon> paymentTextDisplayerCommonProvider,
            DaggerProvider<PaymentTextHelperSource> paymentTextDisplayerHelperCommonProvider) {
        return new PaymentChargeRefundWorkflowFactory(transactionProcessorProvider, configurationProvider, localeProvider, transactionProvider, fragmentFactoryProvider, abstractImageHelperProvider, profilerProvider, paymentTextDisplayerCommonProvider, paymentTextDisplayerHelperCommonProvider);
    }

    /**
     * A new PaymentChargeRefundWorkflowFactory is built on every call. Nothing is cached here,
     * though the providers themselves are shared between the instances.
     */
    @Override
    public PaymentChargeRefundWorkflowFactory get() {
        return newInstance(transactionProcessorProvider, configurationProvider, localeProvider, transactionProvider, fragmentFactoryProvider, abstractImageHelperProvider, profilerProvider, paymentTextDisplayerCommonProvider, paymentTextDisplayerHelperCommonProvider);
    }
}
