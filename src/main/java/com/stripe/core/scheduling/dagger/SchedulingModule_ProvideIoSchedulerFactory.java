/*
 * Provides the RxJava IO Scheduler from SchedulingModule.INSTANCE and throws if the module gives
 * back null. create() returns a single stateless factory, and get() forwards to the static method.
 */
package com.stripe.core.scheduling.dagger;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulingModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  public static SchedulingModule_ProvideIoSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideIoScheduler() {
    return Preconditions.checkNotNullFromProvides(SchedulingModule.INSTANCE.provideIoScheduler());
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler();
  }

  /**
   * This lazily loaded holder builds the shared factory exactly once, on first access.
   */
  private static final class InstanceHolder {
    private static final SchedulingModule_ProvideIoSchedulerFactory INSTANCE = new SchedulingModule_ProvideIoSchedulerFactory();
  }
}
