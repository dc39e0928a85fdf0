/*
 * Supplies a TraceFactory for Dagger by feeding a Clock from clockProvider into the CoreLogModule
 * singleton's module method. create only wraps the provider. Every get() resolves the clock and
 * calls the module method again, so the factory keeps no instance of its own.
 */
package com.stripe.core.stripeterminal.log.dagger;

import com.stripe.core.stripeterminal.log.TraceFactory;
import com.stripe.core.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreLogModule_ProvideTraceFactoryFactory implements Factory<TraceFactory> {
  private final Provider<Clock> clockProvider;

  public CoreLogModule_ProvideTraceFactoryFactory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static CoreLogModule_ProvideTraceFactoryFactory create(
      Provider<Clock> clockProvider) {
    return new CoreLogModule_ProvideTraceFactoryFactory(clockProvider);
  }

  /**
   * This builds through CoreLogModule.INSTANCE.provideTraceFactory, not the TraceFactory
   * constructor. The result is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static TraceFactory provideTraceFactory(Clock clock) {
    return Preconditions.checkNotNullFromProvides(CoreLogModule.INSTANCE.provideTraceFactory(clock));
  }

  @Override
  public TraceFactory get() {
    // The clock is fetched anew on each call, so a provider that returns different clocks yields
    // TraceFactory objects built on different clocks.
    return provideTraceFactory(clockProvider.get());
  }
}
