package com.stripe.readerupdate;

import xk.c_2;

import yp.a_2;

/**
 * This is the Armada counterpart of BBPOSTmsUpdater_Factory. Monitor and ingester are
 * ArmadaMonitor and ArmadaIngester, while applicator and reporter are shared types.
 */
public final class BBPOSUpdater_Factory implements c_2<BBPOSUpdater> {
  private final a_2<ArmadaMonitor> monitorProvider;

  private final a_2<ArmadaIngester> ingesterProvider;

  private final a_2<BBPOSApplicator> applicatorProvider;

  private final a_2<UpdateHealthReporter> reporterProvider;

  public BBPOSUpdater_Factory(a_2<ArmadaMonitor> monitorProvider,
      a_2<ArmadaIngester> ingesterProvider,
      a_2<BBPOSApplicator> applicatorProvider,
      a_2<UpdateHealthReporter> reporterProvider) {
    this.monitorProvider = monitorProvider;
    this.ingesterProvider = ingesterProvider;
    this.applicatorProvider = applicatorProvider;
    this.reporterProvider = reporterProvider;
  }

  public static BBPOSUpdater_Factory create(a_2<ArmadaMonitor> monitorProvider,
      a_2<ArmadaIngester> ingesterProvider,
      a_2<BBPOSApplicator> applicatorProvider,
      a_2<UpdateHealthReporter> reporterProvider) {
    return new BBPOSUpdater_Factory(monitorProvider, ingesterProvider, applicatorProvider, reporterProvider);
  }

  public static BBPOSUpdater newInstance(ArmadaMonitor monitor, ArmadaIngester ingester,
      BBPOSApplicator applicator, UpdateHealthReporter reporter) {
    return new BBPOSUpdater(monitor, ingester, applicator, reporter);
  }

  @Override
  public BBPOSUpdater get() {
    // All four providers are called on every get(), in argument order, and nothing is cached here.
    return newInstance(monitorProvider.get(), ingesterProvider.get(), applicatorProvider.get(), reporterProvider.get());
  }
}
