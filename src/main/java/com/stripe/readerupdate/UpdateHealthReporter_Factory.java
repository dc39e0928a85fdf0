package com.stripe.readerupdate;

import com.stripe.core.logging.HealthLoggerBuilder;

import factory.DaggerFactory;

import provider.DaggerProvider;

/**
 * Supplies UpdateHealthReporter instances. The HealthLoggerBuilder is requested from its provider
 * on each get(), so no builder is held here.
 */
public final class UpdateHealthReporter_Factory implements DaggerFactory<UpdateHealthReporter> {
  private final DaggerProvider<HealthLoggerBuilder> healthLoggerBuilderProvider;

  public UpdateHealthReporter_Factory(DaggerProvider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
  }

  public static UpdateHealthReporter_Factory create(
      DaggerProvider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    return new UpdateHealthReporter_Factory(healthLoggerBuilderProvider);
  }

  /**
   * Takes a ready builder, so callers holding one can skip the provider entirely.
   */
  public static UpdateHealthReporter newInstance(HealthLoggerBuilder healthLoggerBuilder) {
    return new UpdateHealthReporter(healthLoggerBuilder);
  }

  @Override
  public UpdateHealthReporter get() {
    return newInstance(healthLoggerBuilderProvider.get());
  }
}
