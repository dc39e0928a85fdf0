/*
 * Provides the IO CoroutineDispatcher from SchedulingModule.INSTANCE, with a null check on the
 * module's result. The factory keeps no fields, so create() always returns the same InstanceHolder
 * instance, and get() simply forwards.
 */
package com.stripe.core.scheduling.dagger;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulingModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  public static SchedulingModule_ProvideIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(SchedulingModule.INSTANCE.provideIoDispatcher());
  }

  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher();
  }

  /**
   * Class initialization runs once, on the first call to create(), which fixes the one shared
   * factory instance.
   */
  private static final class InstanceHolder {
    private static final SchedulingModule_ProvideIoDispatcherFactory INSTANCE = new SchedulingModule_ProvideIoDispatcherFactory();
  }
}
