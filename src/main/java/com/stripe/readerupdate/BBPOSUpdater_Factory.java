/*
 * Builds a BBPOSUpdater for Dagger from an ArmadaMonitor, an ArmadaIngester, a BBPOSApplicator and
 * an UpdateHealthReporter. Each get() resolves all four providers and constructs a new updater,
 * with nothing kept between calls.
 */
package com.stripe.readerupdate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BBPOSUpdater_Factory implements Factory<BBPOSUpdater> {
  private final Provider<ArmadaMonitor> monitorProvider;

  private final Provider<ArmadaIngester> ingesterProvider;

  private final Provider<BBPOSApplicator> applicatorProvider;

  private final Provider<UpdateHealthReporter> reporterProvider;

  /**
   * Only stores the four providers. None is called until get() runs.
   */
  public BBPOSUpdater_Factory(Provider<ArmadaMonitor> monitorProvider,
      Provider<ArmadaIngester> ingesterProvider,
      Provider<BBPOSApplicator> applicatorProvider,
      Provider<UpdateHealthReporter> reporterProvider) {
    this.monitorProvider = monitorProvider;
    this.ingesterProvider = ingesterProvider;
    this.applicatorProvider = applicatorProvider;
    this.reporterProvider = reporterProvider;
  }

  public static BBPOSUpdater_Factory create(Provider<ArmadaMonitor> monitorProvider,
      Provider<ArmadaIngester> ingesterProvider,
      Provider<BBPOSApplicator> applicatorProvider,
      Provider<UpdateHealthReporter> reporterProvider) {
    return new BBPOSUpdater_Factory(monitorProvider, ingesterProvider, applicatorProvider, reporterProvider);
  }

  public static BBPOSUpdater newInstance(ArmadaMonitor monitor, ArmadaIngester ingester,
      BBPOSApplicator applicator, UpdateHealthReporter reporter) {
    return new BBPOSUpdater(monitor, ingester, applicator, reporter);
  }

  @Override
  public BBPOSUpdater get() {
    // Every dependency is resolved here, in the order monitor, ingester, applicator, reporter. An
    // exception from any provider means no BBPOSUpdater is built.
    return newInstance(monitorProvider.get(), ingesterProvider.get(), applicatorProvider.get(), reporterProvider.get());
  }
}
