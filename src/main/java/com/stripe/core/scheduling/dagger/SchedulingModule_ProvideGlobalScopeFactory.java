/*
 * Supplies the CoroutineScope that SchedulingModule.INSTANCE calls its global scope. Both get()
 * and the static method go through the null check, and create() reuses one factory held in
 * InstanceHolder, because the factory keeps no fields.
 */
package com.stripe.core.scheduling.dagger;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulingModule_ProvideGlobalScopeFactory implements Factory<CoroutineScope> {
  public static SchedulingModule_ProvideGlobalScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideGlobalScope() {
    return Preconditions.checkNotNullFromProvides(SchedulingModule.INSTANCE.provideGlobalScope());
  }

  @Override
  public CoroutineScope get() {
    return provideGlobalScope();
  }

  /**
   * This holder is initialized lazily by class loading, so the single factory instance appears
   * only when create() is first called.
   */
  private static final class InstanceHolder {
    private static final SchedulingModule_ProvideGlobalScopeFactory INSTANCE = new SchedulingModule_ProvideGlobalScopeFactory();
  }
}
