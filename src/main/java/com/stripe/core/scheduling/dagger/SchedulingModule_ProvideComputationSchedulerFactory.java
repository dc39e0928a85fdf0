package com.stripe.core.scheduling.dagger;

import io.reactivex.Scheduler;

import xk.c_2;
import xk.e_2;

public final class SchedulingModule_ProvideComputationSchedulerFactory implements c_2<Scheduler> {
  public static SchedulingModule_ProvideComputationSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the module again. No Scheduler is kept by this factory.
   */
  public static Scheduler provideComputationScheduler() {
    return e_2.d(SchedulingModule.INSTANCE.provideComputationScheduler());
  }

  @Override
  public Scheduler get() {
    return provideComputationScheduler();
  }

  /**
   * The shared factory is built lazily and thread-safely through class initialization the first
   * time create() runs.
   */
  private static final class InstanceHolder {
    private static final SchedulingModule_ProvideComputationSchedulerFactory INSTANCE = new SchedulingModule_ProvideComputationSchedulerFactory();
  }
}
