package com.stripe.stripeterminal.adapter;

import com.stripe.core.time.Clock;
import com.stripe.stripeterminal.api.ApiClient;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.models.ApplicationInformation;

import xk.c_2;

import yp.a_2;

/**
 * Builds a SimulatedBbposAdapter from four held a_2 values. Unlike BbposAdapter_Factory it needs
 * no Context, Scheduler, listeners or update components.
 */
public final class SimulatedBbposAdapter_Factory implements c_2<SimulatedBbposAdapter> {
  private final a_2<Clock> clockProvider;

  private final a_2<TerminalStatusManager> statusManagerProvider;

  private final a_2<ApiClient> apiClientProvider;

  private final a_2<ApplicationInformation> applicationInformationProvider;

  public SimulatedBbposAdapter_Factory(a_2<Clock> clockProvider,
      a_2<TerminalStatusManager> statusManagerProvider,
      a_2<ApiClient> apiClientProvider,
      a_2<ApplicationInformation> applicationInformationProvider) {
    this.clockProvider = clockProvider;
    this.statusManagerProvider = statusManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.applicationInformationProvider = applicationInformationProvider;
  }

  public static SimulatedBbposAdapter_Factory create(a_2<Clock> clockProvider,
      a_2<TerminalStatusManager> statusManagerProvider,
      a_2<ApiClient> apiClientProvider,
      a_2<ApplicationInformation> applicationInformationProvider) {
    return new SimulatedBbposAdapter_Factory(clockProvider, statusManagerProvider, apiClientProvider, applicationInformationProvider);
  }

  public static SimulatedBbposAdapter newInstance(Clock clock, TerminalStatusManager statusManager,
      ApiClient apiClient, ApplicationInformation applicationInformation) {
    return new SimulatedBbposAdapter(clock, statusManager, apiClient, applicationInformation);
  }

  /**
   * Fetches the clock, status manager, API client and application information in that order, left
   * to right. It returns a new adapter on every call, and nothing is cached.
   */
  @Override
  public SimulatedBbposAdapter get() {
    return newInstance(clockProvider.get(), statusManagerProvider.get(), apiClientProvider.get(), applicationInformationProvider.get());
  }
}
