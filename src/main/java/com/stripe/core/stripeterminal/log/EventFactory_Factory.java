package com.stripe.core.stripeterminal.log;

import com.stripe.core.time.Clock;

import xk.c_2;

import yp.a_2;

/**
 * Each get() reads clockProvider again and returns a fresh EventFactory, so instances never share
 * state through this class.
 */
public final class EventFactory_Factory implements c_2<EventFactory> {
  private final a_2<Clock> clockProvider;

  public EventFactory_Factory(a_2<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static EventFactory_Factory create(a_2<Clock> clockProvider) {
    return new EventFactory_Factory(clockProvider);
  }

  public static EventFactory newInstance(Clock clock) {
    return new EventFactory(clock);
  }

  @Override
  public EventFactory get() {
    return newInstance(clockProvider.get());
  }
}
