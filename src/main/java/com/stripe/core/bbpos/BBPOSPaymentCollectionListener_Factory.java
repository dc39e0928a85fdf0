package com.stripe.core.bbpos;

import com.stripe.core.hardware.emv.ConfigurationListener;
import com.stripe.core.hardware.paymentcollection.PaymentEventReceiver;
import com.stripe.core.hardware.status.ReaderStatusListener;
import com.stripe.core.logging.HealthLoggerBuilder;


import di.DaggerFactory;
import dagger.internal.DoubleCheck;
import provider.DaggerProvider;

/**
 * Only the payment event receiver is deferred. The configuration listener, status listener and
 * health logger builder are resolved eagerly in get().
 */
public final class BBPOSPaymentCollectionListener_Factory implements DaggerFactory<BBPOSPaymentCollectionListener> {
    private final DaggerProvider<ConfigurationListener> configurationListenerProvider;
    private final DaggerProvider<HealthLoggerBuilder> healthLoggerBuilderProvider;
    private final DaggerProvider<PaymentEventReceiver> paymentEventReceiverProvider;
    private final DaggerProvider<ReaderStatusListener> readerStatusListenerProvider;

    public BBPOSPaymentCollectionListener_Factory(DaggerProvider<PaymentEventReceiver> paymentEventReceiverProvider, DaggerProvider<ConfigurationListener> configurationListenerProvider, DaggerProvider<ReaderStatusListener> readerStatusListenerProvider, DaggerProvider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
        this.paymentEventReceiverProvider = paymentEventReceiverProvider;
        this.configurationListenerProvider = configurationListenerProvider;
        this.readerStatusListenerProvider = readerStatusListenerProvider;
        this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
    }

    public static BBPOSPaymentCollectionListener_Factory create(DaggerProvider<PaymentEventReceiver> paymentEventReceiverProvider, DaggerProvider<ConfigurationListener> configurationListenerProvider, DaggerProvider<ReaderStatusListener> readerStatusListenerProvider, DaggerProvider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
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
        // toLazy wraps the provider instead of calling get() on it, so no receiver is requested
        // while the listener is being built.
        return newInstance(DoubleCheck.lazy(this.paymentEventReceiverProvider), this.configurationListenerProvider.get(), this.readerStatusListenerProvider.get(), this.healthLoggerBuilderProvider.get());
    }
}
