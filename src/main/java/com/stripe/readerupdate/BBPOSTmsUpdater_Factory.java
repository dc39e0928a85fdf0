package com.stripe.readerupdate;

import xk.c_2;

import yp.a_2;

/**
 * This has the same shape as BBPOSUpdater_Factory but uses TmsMonitor and TmsIngester in place of
 * the Armada pair. BBPOSApplicator and UpdateHealthReporter are the same types in both.
 */
public final class BBPOSTmsUpdater_Factory implements c_2<BBPOSTmsUpdater> {
  private final a_2<TmsMonitor> monitorProvider;

  private final a_2<TmsIngester> ingesterProvider;

  private final a_2<BBPOSApplicator> applicatorProvider;

  private final a_2<UpdateHealthReporter> reporterProvider;

  public BBPOSTmsUpdater_Factory(a_2<TmsMonitor> monitorProvider,
      a_2<TmsIngester> ingesterProvider, a_2<BBPOSApplicator> applicatorProvider,
      a_2<UpdateHealthReporter> reporterProvider) {
    this.monitorProvider = monitorProvider;
    this.ingesterProvider = ingesterProvider;
    this.applicatorProvider = applicatorProvider;
    this.reporterProvider = reporterProvider;
  }

  public static BBPOSTmsUpdater_Factory create(a_2<TmsMonitor> monitorProvider,
      a_2<TmsIngester> ingesterProvider, a_2<BBPOSApplicator> applicatorProvider,
      a_2<UpdateHealthReporter> reporterProvider) {
    return new BBPOSTmsUpdater_Factory(monitorProvider, ingesterProvider, applicatorProvider, reporterProvider);
  }

  public static BBPOSTmsUpdater newInstance(TmsMonitor monitor, TmsIngester ingester,
      BBPOSApplicator applicator, UpdateHealthReporter reporter) {
    return new BBPOSTmsUpdater(monitor, ingester, applicator, reporter);
  }

  @Override
  public BBPOSTmsUpdater get() {
    // All four providers are called again on each get(). Whether they return new or shared objects
    // is up to them.
    return newInstance(monitorProvider.get(), ingesterProvider.get(), applicatorProvider.get(), reporterProvider.get());
  }
}
