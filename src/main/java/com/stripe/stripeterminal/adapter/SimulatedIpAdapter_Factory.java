package com.stripe.stripeterminal.adapter;

import com.stripe.core.time.Clock;
import com.stripe.stripeterminal.api.ApiClient;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import xk.c_2;

import yp.a_2;

/**
 * Same shape as SimulatedBbposAdapter_Factory without ApplicationInformation. It holds three
 * values and reads them only in get().
 */
public final class SimulatedIpAdapter_Factory implements c_2<SimulatedIpAdapter> {
  private final a_2<Clock> clockProvider;

  private final a_2<TerminalStatusManager> statusManagerProvider;

  private final a_2<ApiClient> apiClientProvider;

  public SimulatedIpAdapter_Factory(a_2<Clock> clockProvider,
      a_2<TerminalStatusManager> statusManagerProvider,
      a_2<ApiClient> apiClientProvider) {
    this.clockProvider = clockProvider;
    this.statusManagerProvider = statusManagerProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static SimulatedIpAdapter_Factory create(a_2<Clock> clockProvider,
      a_2<TerminalStatusManager> statusManagerProvider,
      a_2<ApiClient> apiClientProvider) {
    return new SimulatedIpAdapter_Factory(clockProvider, statusManagerProvider, apiClientProvider);
  }

  public static SimulatedIpAdapter newInstance(Clock clock, TerminalStatusManager statusManager,
      ApiClient apiClient) {
    return new SimulatedIpAdapter(clock, statusManager, apiClient);
  }

  /**
   * Fetches the clock, status manager and API client left to right on every call. It returns a new
   * SimulatedIpAdapter each time.
   */
  @Override
  public SimulatedIpAdapter get() {
    return newInstance(clockProvider.get(), statusManagerProvider.get(), apiClientProvider.get());
  }
}
