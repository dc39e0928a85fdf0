/*
 * Builds PaymentChargeRefundWorkflow instances from nine injected providers plus a set of active
 * interfaces supplied by the caller. The constructor only stores the providers and rejects any
 * null provider, without calling them. Each create call then asks every provider for a value and
 * passes the values, in a fixed order, to the workflow constructor. Every value except the image
 * helper goes through checkNotNull first, so a null from a provider surfaces as a
 * NullPointerException naming an argument index instead of reaching the workflow. The object holds
 * no state besides the providers, so create can be called repeatedly.
 */
package io.mpos.shared.workflows;

import io.mpos.core.processing.TransactionProcessor2;
import io.mpos.core.ui.fragments.DefaultTransactionRecorder;
import io.mpos.core.ui.text.PaymentTextHelperSource;
import io.mpos.core.ui.text.common.PaymentTextDisplayerCommon;
import io.mpos.platform.AbstractImageHelper;
import io.mpos.shared.accessories.modules.AbstractCardProcessingModule;
import io.mpos.shared.helper.Profiler;
import io.mpos.shared.provider.configuration.Configuration;
import io.mpos.shared.transactions.DefaultTransaction;

import java.util.EnumSet;
import java.util.Locale;

import javax.inject.Provider;

public final class PaymentChargeRefundWorkflowFactory {

    /**
     * Providers are stored rather than their values, so each dependency is requested only when
     * create runs, not when this factory is built.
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

    public PaymentChargeRefundWorkflowFactory(Provider<TransactionProcessor2> transactionProcessorProvider,
                                       Provider<Configuration> configurationProvider,
                                       Provider<Locale> localeProvider,
                                       Provider<DefaultTransaction> transactionProvider,
                                       Provider<DefaultTransactionRecorder> fragmentFactoryProvider,
                                       Provider<AbstractImageHelper> abstractImageHelperProvider,
                                       Provider<Profiler> profilerProvider,
                                       Provider<PaymentTextDisplayerCommon> paymentTextDisplayerCommonProvider,
                                       Provider<PaymentTextHelperSource> paymentTextDisplayerHelperCommonProvider){
        // Each provider is checked before it is stored, and the index in the message is its
        // 1-based position in this constructor; for example, a null profilerProvider reports index
        // 7.
        if (transactionProcessorProvider == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + 1);
        }
        this.transactionProcessorProvider = transactionProcessorProvider;
        if (configurationProvider == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + 2);
        }
        this.configurationProvider = configurationProvider;
        if (localeProvider == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + 3);
        }
        this.localeProvider = localeProvider;
        if (transactionProvider == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + 4);
        }
        this.transactionProvider = transactionProvider;
        if (fragmentFactoryProvider == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + 5);
        }
        this.fragmentFactoryProvider = fragmentFactoryProvider;
        if (abstractImageHelperProvider == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + 6);
        }
        this.abstractImageHelperProvider = abstractImageHelperProvider;
        if (profilerProvider == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + 7);
        }
        this.profilerProvider = profilerProvider;
        if (paymentTextDisplayerCommonProvider == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + 8);
        }
        this.paymentTextDisplayerCommonProvider = paymentTextDisplayerCommonProvider;
        if (paymentTextDisplayerHelperCommonProvider == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + 9);
        }
        this.paymentTextDisplayerHelperCommonProvider = paymentTextDisplayerHelperCommonProvider;
    }

    /**
     * Returns its argument unchanged so it can wrap a value inline in the create call; the
     * reported index is whatever the caller passes and is not tied to this constructor's parameter
     * order.
     */
    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
                            + argumentIndex);
        }
        return reference;
    }

    /**
     * The indexes follow the workflow constructor's argument order, where activeInterfaces is
     * fifth, so from there on they are one higher than in this class's constructor: a null
     * Profiler from its provider reports 8 here, not 7. A null activeInterfaces is rejected with
     * index 5. The image helper is the only value passed without checkNotNull, so a null from its
     * provider reaches the workflow as is, and index 7 never appears in a message from create.
     */
    public PaymentChargeRefundWorkflow create(EnumSet<AbstractCardProcessingModule.ActiveInterface> activeInterfaces) {
        return new PaymentChargeRefundWorkflow(
                checkNotNull(transactionProcessorProvider.get(), 1),
                checkNotNull(configurationProvider.get(), 2),
                checkNotNull(localeProvider.get(), 3),
                checkNotNull(transactionProvider.get(), 4),
                checkNotNull(activeInterfaces, 5),
                checkNotNull(fragmentFactoryProvider.get(), 6),
                abstractImageHelperProvider.get(),
                checkNotNull(profilerProvider.get(), 8),
                checkNotNull(paymentTextDisplayerCommonProvider.get(), 9),
                checkNotNull(paymentTextDisplayerHelperCommonProvider.get(), 10)
        );
    }
}
