package com.stripe.core.stripeterminal.log.dagger;

import com.stripe.core.stripeterminal.log.TraceFactory;
import com.stripe.core.time.Clock;

import xk.c_2;
import xk.e_2;

import yp.a_2;

public final class CoreLogModule_ProvideTraceFactoryFactory implements c_2<TraceFactory> {
  private final a_2<Clock> clockProvider;

  public CoreLogModule_ProvideTraceFactoryFactory(a_2<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static CoreLogModule_ProvideTraceFactoryFactory create(
      a_2<Clock> clockProvider) {
    return new CoreLogModule_ProvideTraceFactoryFactory(clockProvider);
  }

  /**
   * This builds through CoreLogModule.INSTANCE.provideTraceFactory, not the TraceFactory
   * constructor. The result is passed through e_2.d before it is returned.
   */
  public static TraceFactory provideTraceFactory(Clock clock) {
    return e_2.d(CoreLogModule.INSTANCE.provideTraceFactory(clock));
  }

  @Override
  public TraceFactory get() {
    return provideTraceFactory(clockProvider.get());
  }
}
