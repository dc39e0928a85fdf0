package com.stripe.core.stripeterminal.log;

import com.stripe.core.time.Clock;

import xk.c_2;

import yp.a_2;

/**
 * Each get() reads clockProvider again and returns a fresh TraceFactory; this class caches
 * nothing.
 */
public final class TraceFactory_Factory implements c_2<TraceFactory> {
  private final a_2<Clock> clockProvider;

  public TraceFactory_Factory(a_2<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static TraceFactory_Factory create(a_2<Clock> clockProvider) {
    return new TraceFactory_Factory(clockProvider);
  }

  public static TraceFactory newInstance(Clock clock) {
    return new TraceFactory(clock);
  }

  @Override
  public TraceFactory get() {
    return newInstance(clockProvider.get());
  }
}
