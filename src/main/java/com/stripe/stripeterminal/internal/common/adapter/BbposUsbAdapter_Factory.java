/*
 * Builds BbposUsbAdapter instances for a Dagger component from twenty-seven dependencies. These
 * cover reader updates, connection, transactions, USB permission handling, feature flags, device
 * listeners and connectivity health logging. The component first gets a factory through create,
 * which stores one Provider per dependency. Each later get call asks every Provider for a value
 * and hands the results to newInstance, which calls the adapter constructor. No dependency is
 * resolved when the factory is built, so the cost and any failure of building one show up only
 * when get runs.
 */
package com.stripe.stripeterminal.internal.common.adapter;

import com.stripe.core.bbpos.hardware.BbposPaymentCollectionListener;
import com.stripe.core.bbpos.hardware.DeviceListenerRegistry;
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper;
import com.stripe.core.hardware.ReaderInfoController;
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener;
import com.stripe.core.hardware.reactive.status.ReactiveReaderStatusListener;
import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener;
import com.stripe.core.hardware.updates.ReaderUpdateController;
import com.stripe.core.readerconnection.ConnectionManager;
import com.stripe.core.readerupdate.UpdateClient;
import com.stripe.core.readerupdate.UpdateInstaller;
import com.stripe.core.readerupdate.UpdateManager;
import com.stripe.core.transaction.SettingsRepository;
import com.stripe.core.transaction.TransactionManager;
import com.stripe.core.transaction.TransactionRepository;
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository;
import com.stripe.jvmcore.hardware.emv.DomesticDebitAidsParser;
import com.stripe.jvmcore.logging.HealthLogger;
import com.stripe.jvmcore.terminal.appinfo.ApplicationInformation;
import com.stripe.jvmcore.terminal.tokenrepositories.SessionTokenRepository;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.ConnectivityDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.UsbScope;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.common.connectandupdate.ConnectAndUpdateStateMachine;
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository;
import com.stripe.stripeterminal.internal.common.usb.UsbPermissionReceiverManager;



import kotlinx.coroutines.CoroutineDispatcher;



import scheduler.Center;

/**
 * Implementing dagger.internal.Factory lets the component use this class as a
 * javax.inject.Provider of BbposUsbAdapter. The class is final and keeps only final Provider
 * references, so it has no mutable state of its own.
 */
public final class BbposUsbAdapter_Factory implements dagger.internal.Factory<BbposUsbAdapter> {
  /**
   * Each field holds a Provider rather than a resolved object, so the dependency is looked up
   * again on every get call. Whether that gives a fresh object or a reused one depends on the
   * binding behind the Provider, not on this class.
   */
  private final javax.inject.Provider<UpdateClient> updateClientProvider;

  private final javax.inject.Provider<SessionTokenRepository> sessionTokenRepositoryProvider;

  private final javax.inject.Provider<Center> schedulerProvider;

  private final javax.inject.Provider<CoroutineDispatcher> dispatcherProvider;

  private final javax.inject.Provider<ConnectionManager> connectionManagerProvider;

  private final javax.inject.Provider<TransactionManager> transactionManagerProvider;

  private final javax.inject.Provider<UpdateManager> updateManagerProvider;

  private final javax.inject.Provider<ReactiveConfigurationListener> configListenerProvider;

  private final javax.inject.Provider<ReactiveReaderStatusListener> readerStatusListenerProvider;

  private final javax.inject.Provider<ReactiveReaderUpdateListener> updateListenerProvider;

  private final javax.inject.Provider<UpdateInstaller> updateInstallerProvider;

  private final javax.inject.Provider<TerminalStatusManager> statusManagerProvider;

  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  private final javax.inject.Provider<DeviceControllerWrapper> deviceControllerProvider;

  private final javax.inject.Provider<UsbPermissionReceiverManager> usbPermissionReceiverProvider;

  private final javax.inject.Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  private final javax.inject.Provider<ReaderUpdateController> readerUpdateControllerProvider;

  private final javax.inject.Provider<ReaderInfoController> readerInfoControllerProvider;

  private final javax.inject.Provider<ApplicationInformation> applicationInformationProvider;

  private final javax.inject.Provider<TransactionRepository> transactionRepositoryProvider;

  private final javax.inject.Provider<ConnectAndUpdateStateMachine> connectAndUpdateStateMachineProvider;

  private final javax.inject.Provider<PaymentCollectionCoordinatorWrapper> paymentCollectionWrapperProvider;

  private final javax.inject.Provider<ProxyResourceRepository> resourceRepositoryProvider;

  private final javax.inject.Provider<BbposPaymentCollectionListener> deviceListenerProvider;

  private final javax.inject.Provider<DeviceListenerRegistry> deviceListenerRegistryProvider;

  private final javax.inject.Provider<DomesticDebitAidsParser> domesticDebitAidsParserProvider;

  /**
   * The logger type is fixed to the connectivity domain message, the USB scope message and their
   * two builders. Only a binding for exactly these four type arguments can satisfy this Provider,
   * and a logger for another domain or scope will not match.
   */
  private final javax.inject.Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, UsbScope, UsbScope.Builder>> connectivityHealthLoggerProvider;

  /**
   * The Providers are stored without being called and without null checks. A null Provider is
   * therefore noticed only as a NullPointerException when get asks it for a value. Parameter order
   * must stay in step with create, which forwards its arguments by position.
   */
  public BbposUsbAdapter_Factory(javax.inject.Provider<UpdateClient> updateClientProvider,
      javax.inject.Provider<SessionTokenRepository> sessionTokenRepositoryProvider,
      javax.inject.Provider<Center> schedulerProvider, javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<ConnectionManager> connectionManagerProvider,
      javax.inject.Provider<TransactionManager> transactionManagerProvider,
      javax.inject.Provider<UpdateManager> updateManagerProvider,
      javax.inject.Provider<ReactiveConfigurationListener> configListenerProvider,
      javax.inject.Provider<ReactiveReaderStatusListener> readerStatusListenerProvider,
      javax.inject.Provider<ReactiveReaderUpdateListener> updateListenerProvider,
      javax.inject.Provider<UpdateInstaller> updateInstallerProvider,
      javax.inject.Provider<TerminalStatusManager> statusManagerProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<DeviceControllerWrapper> deviceControllerProvider,
      javax.inject.Provider<UsbPermissionReceiverManager> usbPermissionReceiverProvider,
      javax.inject.Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
      javax.inject.Provider<ReaderUpdateController> readerUpdateControllerProvider,
      javax.inject.Provider<ReaderInfoController> readerInfoControllerProvider,
      javax.inject.Provider<ApplicationInformation> applicationInformationProvider,
      javax.inject.Provider<TransactionRepository> transactionRepositoryProvider,
      javax.inject.Provider<ConnectAndUpdateStateMachine> connectAndUpdateStateMachineProvider,
      javax.inject.Provider<PaymentCollectionCoordinatorWrapper> paymentCollectionWrapperProvider,
      javax.inject.Provider<ProxyResourceRepository> resourceRepositoryProvider,
      javax.inject.Provider<BbposPaymentCollectionListener> deviceListenerProvider,
      javax.inject.Provider<DeviceListenerRegistry> deviceListenerRegistryProvider,
      javax.inject.Provider<DomesticDebitAidsParser> domesticDebitAidsParserProvider,
      javax.inject.Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, UsbScope, UsbScope.Builder>> connectivityHealthLoggerProvider) {
    // The Providers are kept for the factory's lifetime and no resolved value is cached. Each
    // adapter built later receives whatever the Providers return at that moment.
    this.updateClientProvider = updateClientProvider;
    this.sessionTokenRepositoryProvider = sessionTokenRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.configListenerProvider = configListenerProvider;
    this.readerStatusListenerProvider = readerStatusListenerProvider;
    this.updateListenerProvider = updateListenerProvider;
    this.updateInstallerProvider = updateInstallerProvider;
    this.statusManagerProvider = statusManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.usbPermissionReceiverProvider = usbPermissionReceiverProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    this.readerUpdateControllerProvider = readerUpdateControllerProvider;
    this.readerInfoControllerProvider = readerInfoControllerProvider;
    this.applicationInformationProvider = applicationInformationProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.connectAndUpdateStateMachineProvider = connectAndUpdateStateMachineProvider;
    this.paymentCollectionWrapperProvider = paymentCollectionWrapperProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.deviceListenerProvider = deviceListenerProvider;
    this.deviceListenerRegistryProvider = deviceListenerRegistryProvider;
    this.domesticDebitAidsParserProvider = domesticDebitAidsParserProvider;
    this.connectivityHealthLoggerProvider = connectivityHealthLoggerProvider;
  }

  /**
   * Each call builds a new BbposUsbAdapter, because newInstance always runs the constructor.
   * Keeping a single adapter alive is up to whoever calls get.
   */
  @Override
  public BbposUsbAdapter get() {
    // Java evaluates arguments left to right, so each Provider is asked exactly once, in the
    // listed order. Side effects and exceptions from the Providers happen in that same sequence.
    // If, say, the seventh Provider throws, the remaining twenty are never asked and no adapter is
    // built. Values line up with newInstance's parameters by position: for example, the fourteenth
    // value is the DeviceControllerWrapper.
    return newInstance(updateClientProvider.get(), sessionTokenRepositoryProvider.get(), schedulerProvider.get(), dispatcherProvider.get(), connectionManagerProvider.get(), transactionManagerProvider.get(), updateManagerProvider.get(), configListenerProvider.get(), readerStatusListenerProvider.get(), updateListenerProvider.get(), updateInstallerProvider.get(), statusManagerProvider.get(), settingsRepositoryProvider.get(), deviceControllerProvider.get(), usbPermissionReceiverProvider.get(), featureFlagsRepositoryProvider.get(), readerUpdateControllerProvider.get(), readerInfoControllerProvider.get(), applicationInformationProvider.get(), transactionRepositoryProvider.get(), connectAndUpdateStateMachineProvider.get(), paymentCollectionWrapperProvider.get(), resourceRepositoryProvider.get(), deviceListenerProvider.get(), deviceListenerRegistryProvider.get(), domesticDebitAidsParserProvider.get(), connectivityHealthLoggerProvider.get());
  }

  /**
   * This static entry point for the component only wraps the Providers in a new factory and
   * performs no lookups. It is cheap to call while the component is being set up.
   */
  public static BbposUsbAdapter_Factory create(
      javax.inject.Provider<UpdateClient> updateClientProvider,
      javax.inject.Provider<SessionTokenRepository> sessionTokenRepositoryProvider,
      javax.inject.Provider<Center> schedulerProvider, javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<ConnectionManager> connectionManagerProvider,
      javax.inject.Provider<TransactionManager> transactionManagerProvider,
      javax.inject.Provider<UpdateManager> updateManagerProvider,
      javax.inject.Provider<ReactiveConfigurationListener> configListenerProvider,
      javax.inject.Provider<ReactiveReaderStatusListener> readerStatusListenerProvider,
      javax.inject.Provider<ReactiveReaderUpdateListener> updateListenerProvider,
      javax.inject.Provider<UpdateInstaller> updateInstallerProvider,
      javax.inject.Provider<TerminalStatusManager> statusManagerProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<DeviceControllerWrapper> deviceControllerProvider,
      javax.inject.Provider<UsbPermissionReceiverManager> usbPermissionReceiverProvider,
      javax.inject.Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
      javax.inject.Provider<ReaderUpdateController> readerUpdateControllerProvider,
      javax.inject.Provider<ReaderInfoController> readerInfoControllerProvider,
      javax.inject.Provider<ApplicationInformation> applicationInformationProvider,
      javax.inject.Provider<TransactionRepository> transactionRepositoryProvider,
      javax.inject.Provider<ConnectAndUpdateStateMachine> connectAndUpdateStateMachineProvider,
      javax.inject.Provider<PaymentCollectionCoordinatorWrapper> paymentCollectionWrapperProvider,
      javax.inject.Provider<ProxyResourceRepository> resourceRepositoryProvider,
      javax.inject.Provider<BbposPaymentCollectionListener> deviceListenerProvider,
      javax.inject.Provider<DeviceListenerRegistry> deviceListenerRegistryProvider,
      javax.inject.Provider<DomesticDebitAidsParser> domesticDebitAidsParserProvider,
      javax.inject.Provider<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, UsbScope, UsbScope.Builder>> connectivityHealthLoggerProvider) {
    // All twenty-seven Providers are passed to the constructor by position. If either parameter
    // list is reordered, this call must change the same way so each Provider still reaches its own
    // field.
    return new BbposUsbAdapter_Factory(updateClientProvider, sessionTokenRepositoryProvider, schedulerProvider, dispatcherProvider, connectionManagerProvider, transactionManagerProvider, updateManagerProvider, configListenerProvider, readerStatusListenerProvider, updateListenerProvider, updateInstallerProvider, statusManagerProvider, settingsRepositoryProvider, deviceControllerProvider, usbPermissionReceiverProvider, featureFlagsRepositoryProvider, readerUpdateControllerProvider, readerInfoControllerProvider, applicationInformationProvider, transactionRepositoryProvider, connectAndUpdateStateMachineProvider, paymentCollectionWrapperProvider, resourceRepositoryProvider, deviceListenerProvider, deviceListenerRegistryProvider, domesticDebitAidsParserProvider, connectivityHealthLoggerProvider);
  }

  /**
   * This method accepts ready-made dependencies, so an adapter can be constructed with no
   * Providers at all. get also goes through here, which keeps both paths on the same constructor
   * call.
   */
  public static BbposUsbAdapter newInstance(UpdateClient updateClient,
      SessionTokenRepository sessionTokenRepository, Center scheduler,
      CoroutineDispatcher dispatcher, ConnectionManager connectionManager,
      TransactionManager transactionManager, UpdateManager updateManager,
      ReactiveConfigurationListener configListener,
      ReactiveReaderStatusListener readerStatusListener,
      ReactiveReaderUpdateListener updateListener, UpdateInstaller updateInstaller,
      TerminalStatusManager statusManager, SettingsRepository settingsRepository,
      DeviceControllerWrapper deviceController,
      UsbPermissionReceiverManager usbPermissionReceiver, FeatureFlagsRepository featureFlagsRepository,
      ReaderUpdateController readerUpdateController,
      ReaderInfoController readerInfoController,
      ApplicationInformation applicationInformation, TransactionRepository transactionRepository,
      ConnectAndUpdateStateMachine connectAndUpdateStateMachine,
      PaymentCollectionCoordinatorWrapper paymentCollectionWrapper,
      ProxyResourceRepository resourceRepository, BbposPaymentCollectionListener deviceListener,
      DeviceListenerRegistry deviceListenerRegistry,
      DomesticDebitAidsParser domesticDebitAidsParser,
      HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, UsbScope, UsbScope.Builder> connectivityHealthLogger) {
    // The arguments pass straight through in this fixed order without being checked or changed. A
    // null given to newInstance therefore reaches the adapter constructor unchanged.
    return new BbposUsbAdapter(updateClient, sessionTokenRepository, scheduler, dispatcher, connectionManager, transactionManager, updateManager, configListener, readerStatusListener, updateListener, updateInstaller, statusManager, settingsRepository, deviceController, usbPermissionReceiver, featureFlagsRepository, readerUpdateController, readerInfoController, applicationInformation, transactionRepository, connectAndUpdateStateMachine, paymentCollectionWrapper, resourceRepository, deviceListener, deviceListenerRegistry, domesticDebitAidsParser, connectivityHealthLogger);
  }
}
