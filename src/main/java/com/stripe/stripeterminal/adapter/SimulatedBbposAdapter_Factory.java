/*
 * Wires up a SimulatedBbposAdapter from four Providers: a Clock, a TerminalStatusManager, an
 * ApiClient and an ApplicationInformation. The constructor stores them, and each get() reads them
 * in that order and passes the values to newInstance(), which calls the adapter constructor.
 */
package com.stripe.stripeterminal.adapter;

import com.stripe.core.time.Clock;
import com.stripe.stripeterminal.api.ApiClient;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.models.ApplicationInformation;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SimulatedBbposAdapter from four held Provider values. Unlike BbposAdapter_Factory it needs
 * no Context, Scheduler, listeners or update components.
 */
public final class SimulatedBbposAdapter_Factory implements Factory<SimulatedBbposAdapter> {
  /**
   * Final like the other three fields, assigned once in the constructor and read only inside
   * get().
   */
  private final Provider<Clock> clockProvider;

  private final Provider<TerminalStatusManager> statusManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApplicationInformation> applicationInformationProvider;

  /**
   * Applies no null checks. A null Provider surfaces as a NullPointerException at the first get(),
   * not at construction.
   */
  public SimulatedBbposAdapter_Factory(Provider<Clock> clockProvider,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ApplicationInformation> applicationInformationProvider) {
    this.clockProvider = clockProvider;
    this.statusManagerProvider = statusManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.applicationInformationProvider = applicationInformationProvider;
  }

  public static SimulatedBbposAdapter_Factory create(Provider<Clock> clockProvider,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ApplicationInformation> applicationInformationProvider) {
    return new SimulatedBbposAdapter_Factory(clockProvider, statusManagerProvider, apiClientProvider, applicationInformationProvider);
  }

  /**
   * Constructs a new adapter on every call without using any stored Provider, for callers that
   * already hold the four values.
   */
  public static SimulatedBbposAdapter newInstance(Clock clock, TerminalStatusManager statusManager,
      ApiClient apiClient, ApplicationInformation applicationInformation) {
    return new SimulatedBbposAdapter(clock, statusManager, apiClient, applicationInformation);
  }

  @Override
  public SimulatedBbposAdapter get() {
    // Arguments are evaluated left to right, so clockProvider is read first and
    // applicationInformationProvider last. An exception from any get() skips the rest, and no
    // adapter is built.
    return newInstance(clockProvider.get(), statusManagerProvider.get(), apiClientProvider.get(), applicationInformationProvider.get());
  }
}
