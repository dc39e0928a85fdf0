/*
 * Supplies the NoisyExceptionFilter from CrashHandlingModule without any inputs, so a single
 * shared factory object serves every caller of create.
 */
package com.stripe.core.logging.dagger;

import com.stripe.core.logging.NoisyExceptionFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CrashHandlingModule_ProvideNoisyExceptionFilterFactory implements Factory<NoisyExceptionFilter> {
  @Override
  public NoisyExceptionFilter get() {
    return provideNoisyExceptionFilter();
  }

  public static CrashHandlingModule_ProvideNoisyExceptionFilterFactory create() {
    // The JVM initializes InstanceHolder on first access, which gives one factory instance without
    // explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static NoisyExceptionFilter provideNoisyExceptionFilter() {
    // Each call asks the module again and throws if it returns null. This factory does not cache
    // the filter.
    return Preconditions.checkNotNullFromProvides(CrashHandlingModule.INSTANCE.provideNoisyExceptionFilter());
  }

  private static final class InstanceHolder {
    private static final CrashHandlingModule_ProvideNoisyExceptionFilterFactory INSTANCE = new CrashHandlingModule_ProvideNoisyExceptionFilterFactory();
  }
}
