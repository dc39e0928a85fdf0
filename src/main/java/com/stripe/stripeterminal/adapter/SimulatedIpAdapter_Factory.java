/*
 * Wires up a SimulatedIpAdapter from three Providers, for a Clock, a TerminalStatusManager and an
 * ApiClient. create() or the constructor stores them, and each get() fetches one value from each
 * in that order and passes the values to newInstance().
 */
package com.stripe.stripeterminal.adapter;

import com.stripe.core.time.Clock;
import com.stripe.stripeterminal.api.ApiClient;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds the same first three Provider types as SimulatedBbposAdapter_Factory, but no
 * ApplicationInformation Provider.
 */
public final class SimulatedIpAdapter_Factory implements Factory<SimulatedIpAdapter> {
  private final Provider<Clock> clockProvider;

  private final Provider<TerminalStatusManager> statusManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  /**
   * Stores the Providers unchecked, so a null one fails only when get() dereferences it.
   */
  public SimulatedIpAdapter_Factory(Provider<Clock> clockProvider,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<ApiClient> apiClientProvider) {
    this.clockProvider = clockProvider;
    this.statusManagerProvider = statusManagerProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static SimulatedIpAdapter_Factory create(Provider<Clock> clockProvider,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<ApiClient> apiClientProvider) {
    return new SimulatedIpAdapter_Factory(clockProvider, statusManagerProvider, apiClientProvider);
  }

  /**
   * Builds a new adapter on each call and bypasses the stored Providers entirely.
   */
  public static SimulatedIpAdapter newInstance(Clock clock, TerminalStatusManager statusManager,
      ApiClient apiClient) {
    return new SimulatedIpAdapter(clock, statusManager, apiClient);
  }

  @Override
  public SimulatedIpAdapter get() {
    // Reads clockProvider, then statusManagerProvider, then apiClientProvider. If one throws, the
    // later ones are skipped and no adapter is returned.
    return newInstance(clockProvider.get(), statusManagerProvider.get(), apiClientProvider.get());
  }
}
