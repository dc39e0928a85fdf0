package com.stripe.core.scheduling.dagger;

import dt.k0_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulingModule_ProvideMainDispatcherFactory implements Factory<k0_2> {
  public static SchedulingModule_ProvideMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The main dispatcher is fetched from the module on every call.
   */
  public static k0_2 provideMainDispatcher() {
    return Preconditions.checkNotNullFromProvides(SchedulingModule.INSTANCE.provideMainDispatcher());
  }

  @Override
  public k0_2 get() {
    return provideMainDispatcher();
  }

  /**
   * The single factory instance is built on first create() through JVM class initialization,
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final SchedulingModule_ProvideMainDispatcherFactory INSTANCE = new SchedulingModule_ProvideMainDispatcherFactory();
  }
}
