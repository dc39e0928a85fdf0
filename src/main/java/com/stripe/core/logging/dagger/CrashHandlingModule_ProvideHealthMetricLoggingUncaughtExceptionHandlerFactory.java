/*
 * Supplies the health-metric uncaught exception handler from CrashHandlingModule, built from a
 * HealthLoggerBuilder and a NoisyExceptionFilter. get resolves both providers again on each call
 * and forwards the values to the static provide method. That method delegates to the module
 * singleton and throws if the module returns null. Nothing is cached here, so each get yields
 * whatever the module builds on that call.
 */
package com.stripe.core.logging.dagger;

import com.stripe.core.logging.NoisyExceptionFilter;
import com.stripe.jvmcore.logging.HealthLoggerBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrashHandlingModule_ProvideHealthMetricLoggingUncaughtExceptionHandlerFactory implements Factory<Thread.UncaughtExceptionHandler> {
  private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

  private final Provider<NoisyExceptionFilter> noisyExceptionFilterProvider;

  public CrashHandlingModule_ProvideHealthMetricLoggingUncaughtExceptionHandlerFactory(
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider,
      Provider<NoisyExceptionFilter> noisyExceptionFilterProvider) {
    this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
    this.noisyExceptionFilterProvider = noisyExceptionFilterProvider;
  }

  @Override
  public Thread.UncaughtExceptionHandler get() {
    // The builder is fetched before the filter. If the builder provider throws, the filter
    // provider is never asked.
    return provideHealthMetricLoggingUncaughtExceptionHandler(healthLoggerBuilderProvider.get(), noisyExceptionFilterProvider.get());
  }

  public static CrashHandlingModule_ProvideHealthMetricLoggingUncaughtExceptionHandlerFactory create(
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider,
      Provider<NoisyExceptionFilter> noisyExceptionFilterProvider) {
    return new CrashHandlingModule_ProvideHealthMetricLoggingUncaughtExceptionHandlerFactory(healthLoggerBuilderProvider, noisyExceptionFilterProvider);
  }

  public static Thread.UncaughtExceptionHandler provideHealthMetricLoggingUncaughtExceptionHandler(
      HealthLoggerBuilder healthLoggerBuilder, NoisyExceptionFilter noisyExceptionFilter) {
    // Preconditions.checkNotNullFromProvides turns a null from the module into a
    // NullPointerException, so callers never receive a null handler.
    return Preconditions.checkNotNullFromProvides(CrashHandlingModule.INSTANCE.provideHealthMetricLoggingUncaughtExceptionHandler(healthLoggerBuilder, noisyExceptionFilter));
  }
}
