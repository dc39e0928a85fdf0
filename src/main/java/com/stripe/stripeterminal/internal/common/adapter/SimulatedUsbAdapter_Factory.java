/*
 * Builds SimulatedUsbAdapter instances from the same eight dependencies, in the same order, that
 * SimulatedBluetoothAdapter_Factory uses: a clock, transaction and simulator configuration
 * repositories, a coroutine dispatcher, the status manager, an API client, application information
 * and a reader-info factory. create stores one Provider per dependency. Each get call resolves all
 * eight and calls newInstance, which runs the adapter constructor, so every call returns a new
 * adapter.
 */
package com.stripe.stripeterminal.internal.common.adapter;

import com.stripe.core.bbpos.hardware.BbposReaderInfoFactory;
import com.stripe.core.transaction.TransactionRepository;
import com.stripe.jvmcore.terminal.appinfo.ApplicationInformation;
import com.stripe.jvmcore.time.Clock;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.common.api.ApiClient;



import kotlinx.coroutines.CoroutineDispatcher;



/**
 * The class is final with only final Provider fields, and the component uses it as a Provider of
 * SimulatedUsbAdapter.
 */
public final class SimulatedUsbAdapter_Factory implements dagger.internal.Factory<SimulatedUsbAdapter> {
  /**
   * The clock and every other dependency are kept as Providers and asked for a value on every get
   * call. Any reuse of the objects they return comes from the binding, not from this class.
   */
  private final javax.inject.Provider<Clock> clockProvider;

  private final javax.inject.Provider<TransactionRepository> transactionRepositoryProvider;

  private final javax.inject.Provider<CoroutineDispatcher> dispatcherProvider;

  private final javax.inject.Provider<SimulatorConfigurationRepository> simulatorConfigurationRepositoryProvider;

  private final javax.inject.Provider<TerminalStatusManager> statusManagerProvider;

  private final javax.inject.Provider<ApiClient> apiClientProvider;

  private final javax.inject.Provider<ApplicationInformation> applicationInformationProvider;

  private final javax.inject.Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider;

  /**
   * The constructor stores the Providers as given, neither calling them nor checking them for
   * null. A missing Provider shows up only as a NullPointerException when get runs.
   */
  public SimulatedUsbAdapter_Factory(javax.inject.Provider<Clock> clockProvider,
      javax.inject.Provider<TransactionRepository> transactionRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<SimulatorConfigurationRepository> simulatorConfigurationRepositoryProvider,
      javax.inject.Provider<TerminalStatusManager> statusManagerProvider,
      javax.inject.Provider<ApiClient> apiClientProvider,
      javax.inject.Provider<ApplicationInformation> applicationInformationProvider,
      javax.inject.Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider) {
    this.clockProvider = clockProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.simulatorConfigurationRepositoryProvider = simulatorConfigurationRepositoryProvider;
    this.statusManagerProvider = statusManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.applicationInformationProvider = applicationInformationProvider;
    this.bbposReaderInfoFactoryProvider = bbposReaderInfoFactoryProvider;
  }

  @Override
  public SimulatedUsbAdapter get() {
    // Each Provider is called once, in the listed order. If one throws, the later Providers are
    // skipped and no adapter is built. Results go to newInstance by position.
    return newInstance(clockProvider.get(), transactionRepositoryProvider.get(), dispatcherProvider.get(), simulatorConfigurationRepositoryProvider.get(), statusManagerProvider.get(), apiClientProvider.get(), applicationInformationProvider.get(), bbposReaderInfoFactoryProvider.get());
  }

  /**
   * Only creates the factory around the given Providers and resolves nothing, so it is cheap
   * during component setup.
   */
  public static SimulatedUsbAdapter_Factory create(javax.inject.Provider<Clock> clockProvider,
      javax.inject.Provider<TransactionRepository> transactionRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<SimulatorConfigurationRepository> simulatorConfigurationRepositoryProvider,
      javax.inject.Provider<TerminalStatusManager> statusManagerProvider,
      javax.inject.Provider<ApiClient> apiClientProvider,
      javax.inject.Provider<ApplicationInformation> applicationInformationProvider,
      javax.inject.Provider<BbposReaderInfoFactory> bbposReaderInfoFactoryProvider) {
    // The Providers are passed by position, so this call must change whenever the constructor's
    // parameter order changes.
    return new SimulatedUsbAdapter_Factory(clockProvider, transactionRepositoryProvider, dispatcherProvider, simulatorConfigurationRepositoryProvider, statusManagerProvider, apiClientProvider, applicationInformationProvider, bbposReaderInfoFactoryProvider);
  }

  /**
   * Lets callers build a simulated USB adapter from ready objects with no Providers involved. get
   * also goes through here, so both paths share one constructor call.
   */
  public static SimulatedUsbAdapter newInstance(Clock clock,
      TransactionRepository transactionRepository, CoroutineDispatcher dispatcher,
      SimulatorConfigurationRepository simulatorConfigurationRepository,
      TerminalStatusManager statusManager, ApiClient apiClient,
      ApplicationInformation applicationInformation,
      BbposReaderInfoFactory bbposReaderInfoFactory) {
    // The arguments reach the adapter constructor unchanged and in this fixed order, with no null
    // checks.
    return new SimulatedUsbAdapter(clock, transactionRepository, dispatcher, simulatorConfigurationRepository, statusManager, apiClient, applicationInformation, bbposReaderInfoFactory);
  }
}
