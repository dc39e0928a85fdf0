/*
 * Dagger factory for BBPOSPaymentCollector. It keeps five providers: device controller, clock, IO
 * coroutine dispatcher, health logger builder and pin buttons repository. get() wraps the
 * controller provider in a memoizing Lazy and resolves the other four. It then passes them to
 * newInstance, which constructs a new collector each time.
 */
package com.stripe.core.bbpos;

import com.stripe.core.hardware.paymentcollection.PinButtonsRepository;
import com.stripe.core.logging.HealthLoggerBuilder;
import com.stripe.core.time.Clock;

import kotlinx.coroutines.CoroutineDispatcher;


import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * The device controller is deferred through a dagger.Lazy, as in the payment collection listener factory.
 * Clock, dispatcher, logger builder and pin buttons repository are resolved when get() runs.
 */
public final class BBPOSPaymentCollector_Factory implements Factory<BBPOSPaymentCollector> {
    private final Provider<Clock> clockProvider;
    private final Provider<BBPOSDeviceController> controllerProvider;
    private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final Provider<PinButtonsRepository> pinButtonsRepositoryProvider;

    /**
     * Parameter order is controller, clock, dispatcher, logger builder, pin buttons. The fields
     * are declared alphabetically instead, so keep create, newInstance and get aligned with this
     * constructor order when adding a dependency.
     */
    public BBPOSPaymentCollector_Factory(Provider<BBPOSDeviceController> controllerProvider, Provider<Clock> clockProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<HealthLoggerBuilder> healthLoggerBuilderProvider, Provider<PinButtonsRepository> pinButtonsRepositoryProvider) {
        this.controllerProvider = controllerProvider;
        this.clockProvider = clockProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
        this.pinButtonsRepositoryProvider = pinButtonsRepositoryProvider;
    }

    public static BBPOSPaymentCollector_Factory create(Provider<BBPOSDeviceController> controllerProvider, Provider<Clock> clockProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<HealthLoggerBuilder> healthLoggerBuilderProvider, Provider<PinButtonsRepository> pinButtonsRepositoryProvider) {
        return new BBPOSPaymentCollector_Factory(controllerProvider, clockProvider, ioDispatcherProvider, healthLoggerBuilderProvider, pinButtonsRepositoryProvider);
    }

    /**
     * The CoroutineDispatcher here is the one supplied by ioDispatcherProvider in get(). Passing
     * any other dispatcher changes where the collector's coroutine work is scheduled.
     */
    public static BBPOSPaymentCollector newInstance(dagger.Lazy<BBPOSDeviceController> lazy, Clock clock, CoroutineDispatcher dispatcher, HealthLoggerBuilder healthLoggerBuilder, PinButtonsRepository pinButtonsRepository) {
        return new BBPOSPaymentCollector(lazy, clock, dispatcher, healthLoggerBuilder, pinButtonsRepository);
    }

    @Override
    public BBPOSPaymentCollector get() {
        // Each call creates its own DoubleCheck.lazy. Within one collector, the controller is
        // resolved on the first Lazy.get() and reused after that, but separate collectors do not
        // share that cached controller.
        return newInstance(DoubleCheck.lazy(this.controllerProvider), this.clockProvider.get(), this.ioDispatcherProvider.get(), this.healthLoggerBuilderProvider.get(), this.pinButtonsRepositoryProvider.get());
    }
}
