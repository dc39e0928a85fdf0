/*
 * Provides the computation CoroutineDispatcher from SchedulingModule.INSTANCE. The factory has no
 * state, so create() hands out one shared instance, and get() forwards to the static method, which
 * throws if the module returns null.
 */
package com.stripe.core.scheduling.dagger;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulingModule_ProvideComputationDispatcherFactory implements Factory<CoroutineDispatcher> {
  public static SchedulingModule_ProvideComputationDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideComputationDispatcher() {
    return Preconditions.checkNotNullFromProvides(SchedulingModule.INSTANCE.provideComputationDispatcher());
  }

  @Override
  public CoroutineDispatcher get() {
    return provideComputationDispatcher();
  }

  /**
   * Because the nested class is loaded only when create() first touches it, the factory is built
   * on demand and only once.
   */
  private static final class InstanceHolder {
    private static final SchedulingModule_ProvideComputationDispatcherFactory INSTANCE = new SchedulingModule_ProvideComputationDispatcherFactory();
  }
}
