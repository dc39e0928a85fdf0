/*
 * Builds a TraceFactory for Dagger by calling its constructor with a Clock from clockProvider.
 * Each get() fetches the clock and constructs a new TraceFactory.
 */
package com.stripe.core.stripeterminal.log;

import com.stripe.core.time.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TraceFactory_Factory implements Factory<TraceFactory> {
  private final Provider<Clock> clockProvider;

  public TraceFactory_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static TraceFactory_Factory create(Provider<Clock> clockProvider) {
    return new TraceFactory_Factory(clockProvider);
  }

  public static TraceFactory newInstance(Clock clock) {
    return new TraceFactory(clock);
  }

  @Override
  public TraceFactory get() {
    // Goes straight to the TraceFactory constructor, with no null check on the result.
    return newInstance(clockProvider.get());
  }
}
