package com.stripe.core.scheduling.dagger;

import dt.n0_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulingModule_ProvideGlobalScopeFactory implements Factory<n0_2> {
  public static SchedulingModule_ProvideGlobalScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The global scope comes from the module on every call.
   */
  public static n0_2 provideGlobalScope() {
    return Preconditions.checkNotNullFromProvides(SchedulingModule.INSTANCE.provideGlobalScope());
  }

  @Override
  public n0_2 get() {
    return provideGlobalScope();
  }

  /**
   * JVM class initialization creates this single factory lazily on the first create() call, safely
   * across threads.
   */
  private static final class InstanceHolder {
    private static final SchedulingModule_ProvideGlobalScopeFactory INSTANCE = new SchedulingModule_ProvideGlobalScopeFactory();
  }
}
