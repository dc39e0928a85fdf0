/*
 * Provides the RxJava computation Scheduler by asking SchedulingModule.INSTANCE, and it refuses a
 * null result. The factory is stateless, so create() returns a single shared instance, and get()
 * and the static method yield the same kind of value.
 */
package com.stripe.core.scheduling.dagger;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulingModule_ProvideComputationSchedulerFactory implements Factory<Scheduler> {
  public static SchedulingModule_ProvideComputationSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideComputationScheduler() {
    return Preconditions.checkNotNullFromProvides(SchedulingModule.INSTANCE.provideComputationScheduler());
  }

  @Override
  public Scheduler get() {
    return provideComputationScheduler();
  }

  /**
   * The JVM initializes this holder once, on first use, which gives create() a single shared
   * factory without any explicit locking.
   */
  private static final class InstanceHolder {
    private static final SchedulingModule_ProvideComputationSchedulerFactory INSTANCE = new SchedulingModule_ProvideComputationSchedulerFactory();
  }
}
