/*
 * Builds an EventFactory for Dagger from a Clock held in clockProvider. Each get() fetches the
 * clock again and constructs a new EventFactory, with nothing cached.
 */
package com.stripe.core.stripeterminal.log;

import com.stripe.core.time.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventFactory_Factory implements Factory<EventFactory> {
  private final Provider<Clock> clockProvider;

  public EventFactory_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static EventFactory_Factory create(Provider<Clock> clockProvider) {
    return new EventFactory_Factory(clockProvider);
  }

  /**
   * Lets a caller that already holds a Clock build the EventFactory directly, without going
   * through a Provider.
   */
  public static EventFactory newInstance(Clock clock) {
    return new EventFactory(clock);
  }

  @Override
  public EventFactory get() {
    return newInstance(clockProvider.get());
  }
}
