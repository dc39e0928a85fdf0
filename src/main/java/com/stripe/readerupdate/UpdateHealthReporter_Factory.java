/*
 * Supplies UpdateHealthReporter instances to Dagger by wrapping a provider of HealthLoggerBuilder.
 * get() resolves that provider and hands the builder to newInstance(), which calls the
 * constructor.
 */
package com.stripe.readerupdate;

import com.stripe.core.logging.HealthLoggerBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateHealthReporter_Factory implements Factory<UpdateHealthReporter> {
  private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

  public UpdateHealthReporter_Factory(Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
  }

  public static UpdateHealthReporter_Factory create(
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    return new UpdateHealthReporter_Factory(healthLoggerBuilderProvider);
  }

  public static UpdateHealthReporter newInstance(HealthLoggerBuilder healthLoggerBuilder) {
    return new UpdateHealthReporter(healthLoggerBuilder);
  }

  @Override
  public UpdateHealthReporter get() {
    // The builder is fetched again on every call, and each call yields a separate reporter.
    return newInstance(healthLoggerBuilderProvider.get());
  }
}
