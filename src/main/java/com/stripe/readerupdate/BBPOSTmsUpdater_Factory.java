/*
 * Builds a BBPOSTmsUpdater for Dagger from a TmsMonitor, a TmsIngester, a BBPOSApplicator and an
 * UpdateHealthReporter. All four providers are resolved on every get() call, and a new updater is
 * constructed each time, so this factory caches nothing.
 */
package com.stripe.readerupdate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BBPOSTmsUpdater_Factory implements Factory<BBPOSTmsUpdater> {
  private final Provider<TmsMonitor> monitorProvider;

  private final Provider<TmsIngester> ingesterProvider;

  /**
   * Same applicator type that BBPOSUpdater_Factory uses. The two factories differ in pairing it
   * with TmsMonitor and TmsIngester instead of ArmadaMonitor and ArmadaIngester.
   */
  private final Provider<BBPOSApplicator> applicatorProvider;

  private final Provider<UpdateHealthReporter> reporterProvider;

  public BBPOSTmsUpdater_Factory(Provider<TmsMonitor> monitorProvider,
      Provider<TmsIngester> ingesterProvider, Provider<BBPOSApplicator> applicatorProvider,
      Provider<UpdateHealthReporter> reporterProvider) {
    this.monitorProvider = monitorProvider;
    this.ingesterProvider = ingesterProvider;
    this.applicatorProvider = applicatorProvider;
    this.reporterProvider = reporterProvider;
  }

  public static BBPOSTmsUpdater_Factory create(Provider<TmsMonitor> monitorProvider,
      Provider<TmsIngester> ingesterProvider, Provider<BBPOSApplicator> applicatorProvider,
      Provider<UpdateHealthReporter> reporterProvider) {
    return new BBPOSTmsUpdater_Factory(monitorProvider, ingesterProvider, applicatorProvider, reporterProvider);
  }

  public static BBPOSTmsUpdater newInstance(TmsMonitor monitor, TmsIngester ingester,
      BBPOSApplicator applicator, UpdateHealthReporter reporter) {
    return new BBPOSTmsUpdater(monitor, ingester, applicator, reporter);
  }

  @Override
  public BBPOSTmsUpdater get() {
    // Resolution runs monitor, ingester, applicator, reporter. A failure in any one stops the call
    // before BBPOSTmsUpdater is constructed.
    return newInstance(monitorProvider.get(), ingesterProvider.get(), applicatorProvider.get(), reporterProvider.get());
  }
}
