/*
 * Dagger factory for BBPOSPaymentCollectionListener. Its dependencies are a payment event
 * receiver, a configuration listener, a reader status listener and a health logger builder. get()
 * resolves the last three at once. It wraps the receiver provider in a memoizing Lazy, so the
 * listener is built before any receiver is resolved.
 */
package com.stripe.core.bbpos;

import com.stripe.core.hardware.emv.ConfigurationListener;
import com.stripe.core.hardware.paymentcollection.PaymentEventReceiver;
import com.stripe.core.hardware.status.ReaderStatusListener;
import com.stripe.core.logging.HealthLoggerBuilder;


import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class BBPOSPaymentCollectionListener_Factory implements Factory<BBPOSPaymentCollectionListener> {
    private final Provider<ConfigurationListener> configurationListenerProvider;
    private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;
    private final Provider<PaymentEventReceiver> paymentEventReceiverProvider;
    private final Provider<ReaderStatusListener> readerStatusListenerProvider;

    /**
     * The order is receiver, configuration, status, logger builder, which is not the field
     * declaration order. create, newInstance and get must stay in step with it, since reordering
     * the arguments in one place would mismatch the providers.
     */
    public BBPOSPaymentCollectionListener_Factory(Provider<PaymentEventReceiver> paymentEventReceiverProvider, Provider<ConfigurationListener> configurationListenerProvider, Provider<ReaderStatusListener> readerStatusListenerProvider, Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
        this.paymentEventReceiverProvider = paymentEventReceiverProvider;
        this.configurationListenerProvider = configurationListenerProvider;
        this.readerStatusListenerProvider = readerStatusListenerProvider;
        this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
    }

    public static BBPOSPaymentCollectionListener_Factory create(Provider<PaymentEventReceiver> paymentEventReceiverProvider, Provider<ConfigurationListener> configurationListenerProvider, Provider<ReaderStatusListener> readerStatusListenerProvider, Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
        return new BBPOSPaymentCollectionListener_Factory(paymentEventReceiverProvider, configurationListenerProvider, readerStatusListenerProvider, healthLoggerBuilderProvider);
    }

    /**
     * Takes a dagger.Lazy for the receiver, so the listener can exist before any PaymentEventReceiver is
     * requested.
     */
    public static BBPOSPaymentCollectionListener newInstance(dagger.Lazy<PaymentEventReceiver> lazy, ConfigurationListener configurationListener, ReaderStatusListener readerStatusListener, HealthLoggerBuilder healthLoggerBuilder) {
        return new BBPOSPaymentCollectionListener(lazy, configurationListener, readerStatusListener, healthLoggerBuilder);
    }

    @Override
    public BBPOSPaymentCollectionListener get() {
        // DoubleCheck.lazy resolves the receiver on the first Lazy.get() and returns that same
        // instance on later calls. A new Lazy is made on each factory get(), so two listeners
        // built by separate calls do not share one memoized receiver.
        return newInstance(DoubleCheck.lazy(this.paymentEventReceiverProvider), this.configurationListenerProvider.get(), this.readerStatusListenerProvider.get(), this.healthLoggerBuilderProvider.get());
    }
}
