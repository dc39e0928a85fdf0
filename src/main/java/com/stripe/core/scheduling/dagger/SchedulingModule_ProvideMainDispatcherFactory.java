/*
 * Provides the main CoroutineDispatcher by delegating to SchedulingModule.INSTANCE and rejecting a
 * null result. The factory keeps no fields, so create() hands every caller the same instance from
 * InstanceHolder, and get() forwards to the static method.
 */
package com.stripe.core.scheduling.dagger;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulingModule_ProvideMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  public static SchedulingModule_ProvideMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideMainDispatcher() {
    return Preconditions.checkNotNullFromProvides(SchedulingModule.INSTANCE.provideMainDispatcher());
  }

  @Override
  public CoroutineDispatcher get() {
    return provideMainDispatcher();
  }

  /**
   * The JVM creates this instance only when the holder is first touched, and it keeps that same
   * instance for the rest of the process.
   */
  private static final class InstanceHolder {
    private static final SchedulingModule_ProvideMainDispatcherFactory INSTANCE = new SchedulingModule_ProvideMainDispatcherFactory();
  }
}
