package com.stripe.stripeterminal.dagger;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;

import com.stripe.bbpos.bbdevice.BBDeviceController;
import com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController;
import com.stripe.core.bbpos.BBPOSBluetoothDiscoveryController;
import com.stripe.core.bbpos.BBPOSBluetoothDiscoveryController_Factory;
import com.stripe.core.bbpos.BBPOSDeviceController;
import com.stripe.core.bbpos.BBPOSDeviceOtaController;
import com.stripe.core.bbpos.BBPOSDeviceOtaController_Factory;
import com.stripe.core.bbpos.BBPOSOtaListener;
import com.stripe.core.bbpos.BBPOSOtaListener_Factory;
import com.stripe.core.bbpos.BBPOSReaderConfigurationUpdateController;
import com.stripe.core.bbpos.BBPOSReaderConfigurationUpdateController_Factory;
import com.stripe.core.bbpos.BBPOSReaderConnectionController;
import com.stripe.core.bbpos.BBPOSReaderConnectionController_Factory;
import com.stripe.core.bbpos.BBPOSReaderController;
import com.stripe.core.bbpos.BBPOSReaderController_Factory;
import com.stripe.core.bbpos.BBPOSReaderInfoController;
import com.stripe.core.bbpos.BBPOSReaderInfoController_Factory;
import com.stripe.core.bbpos.BBPOSReaderUpdateController;
import com.stripe.core.bbpos.BBPOSReaderUpdateController_Factory;
import com.stripe.core.bbpos.BBPOSTransactionListener;
import com.stripe.core.bbpos.BBPOSTransactionListener_Factory;
import com.stripe.core.bbpos.dagger.BBPOSModule;
import com.stripe.core.bbpos.dagger.BBPOSModule_ProvideBBDeviceControllerFactory;
import com.stripe.core.bbpos.dagger.BBPOSModule_ProvideBBDeviceOTAControllerFactory;
import com.stripe.core.bbpos.dagger.BBPOSModule_ProvideBBPOSDeviceControllerFactory;
import com.stripe.core.bbpos.dagger.BBPOSModule_ProvideBluetoothAdapterFactory;
import com.stripe.core.bbpos.dagger.BBPOSModule_ProvideBluetoothLeScannerFactory;
import com.stripe.core.bbpos.dagger.BBPOSModule_ProvideConfigurationUpdateControllerFactory;
import com.stripe.core.bbpos.dagger.BBPOSModule_ProvideDiscoveryControllerFactory;
import com.stripe.core.bbpos.dagger.BBPOSModule_ProvideKernelControllerFactory;
import com.stripe.core.bbpos.dagger.BBPOSModule_ProvideReaderControllerFactory;
import com.stripe.core.bbpos.dagger.BBPOSModule_ProvideUpdateControllerFactory;
import com.stripe.core.bbpos.emv.KernelController;
import com.stripe.core.bbpos.emv.KernelController_Factory;
import com.stripe.core.client.dagger.GatorModule;
import com.stripe.core.client.dagger.GatorModule_ProvideCrpcClientFactory;
import com.stripe.core.client.dagger.GatorModule_ProvideGatorApiFactory;
import com.stripe.core.client.dagger.GatorModule_ProvideServiceUrlProviderFactory;
import com.stripe.core.client.rest.MainlandIdempotencyGenerator;
import com.stripe.core.client.rest.MainlandIdempotencyGenerator_Factory;
import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.core.crpcclient.CrpcServiceResolver;
import com.stripe.core.crpcclient.CustomCrpcInterceptor;
import com.stripe.core.device.DeviceInfoRepository;
import com.stripe.core.device.PlatformDeviceInfo;
import com.stripe.core.device.dagger.DeviceInfoModule;
import com.stripe.core.device.dagger.DeviceInfoModule_ProvideDeviceInfoRepositoryFactory;
import com.stripe.core.encoder.EncoderModule;
import com.stripe.core.environment.EnvironmentProvider;
import com.stripe.core.featureflag.FeatureFlagsRepository;
import com.stripe.core.featureflag.FeatureFlagsRepository_Factory;
import com.stripe.core.hardware.DiscoveryController;
import com.stripe.core.hardware.Reader;
import com.stripe.core.hardware.ReaderConnectionController;
import com.stripe.core.hardware.ReaderController;
import com.stripe.core.hardware.ReaderInfoController;
import com.stripe.core.hardware.dagger.ReaderControllerModule;
import com.stripe.core.hardware.dagger.ReaderControllerModule_ProvideReaderConnectionInterfaceFactory;
import com.stripe.core.hardware.dagger.ReaderControllerModule_ProvideReaderInfoInterfaceFactory;
import com.stripe.core.hardware.emv.CanceledKernelInterface;
import com.stripe.core.hardware.emv.CanceledKernelInterface_Factory;
import com.stripe.core.hardware.emv.CombinedKernelInterface;
import com.stripe.core.hardware.emv.CombinedKernelInterface_Factory;
import com.stripe.core.hardware.emv.QuickKernelAutomator;
import com.stripe.core.hardware.emv.QuickKernelAutomator_Factory;
import com.stripe.core.hardware.emv.TraditionalKernelAutomator;
import com.stripe.core.hardware.emv.TraditionalKernelAutomator_Factory;
import com.stripe.core.hardware.reactive.dagger.ReaderUpdateModule;
import com.stripe.core.hardware.reactive.dagger.ReaderUpdateModule_ProvideReaderUpdateListenerFactory;
import com.stripe.core.hardware.reactive.emv.ConfigurationHandler;
import com.stripe.core.hardware.reactive.emv.ConfigurationHandler_Factory;
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener;
import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener_Factory;
import com.stripe.core.hardware.reactive.emv.ReactiveEmvTransactionListener;
import com.stripe.core.hardware.reactive.emv.ReactiveEmvTransactionListener_Factory;
import com.stripe.core.hardware.reactive.magstripe.ReactiveMagstripeTransactionListener;
import com.stripe.core.hardware.reactive.magstripe.ReactiveMagstripeTransactionListener_Factory;
import com.stripe.core.hardware.reactive.status.ReactiveReaderStatusListener;
import com.stripe.core.hardware.reactive.status.ReactiveReaderStatusListener_Factory;
import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener;
import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener_Factory;
import com.stripe.core.hardware.updates.ReaderConfigurationUpdateController;
import com.stripe.core.hardware.updates.ReaderUpdateController;
import com.stripe.core.hardware.updates.ReaderUpdateListener;
import com.stripe.core.random.dagger.RandomModule;
import com.stripe.core.random.dagger.RandomModule_ProvideRandomFactory;
import com.stripe.core.restclient.CustomRestInterceptor;
import com.stripe.core.restclient.RestClient;
import com.stripe.core.scheduling.dagger.SchedulingModule;
import com.stripe.core.scheduling.dagger.SchedulingModule_ProvideIoDispatcherFactory;
import com.stripe.core.scheduling.dagger.SchedulingModule_ProvideIoSchedulerFactory;
import com.stripe.core.storage.SharedPrefs;
import com.stripe.core.stripeterminal.log.DeviceRoleLogUploader;
import com.stripe.core.stripeterminal.log.DeviceRoleLogUploader_Factory;
import com.stripe.core.stripeterminal.log.EventFactory;
import com.stripe.core.stripeterminal.log.EventFactory_Factory;
import com.stripe.core.stripeterminal.log.LogFlusher;
import com.stripe.core.stripeterminal.log.LogUploader;
import com.stripe.core.stripeterminal.log.TraceFactory;
import com.stripe.core.stripeterminal.log.dagger.CoreLogModule;
import com.stripe.core.stripeterminal.log.dagger.CoreLogModule_ProvideLogFlusherFactory;
import com.stripe.core.stripeterminal.log.dagger.CoreLogModule_ProvideTraceFactoryFactory;
import com.stripe.core.time.Clock;
import com.stripe.core.time.dagger.TimeModule;
import com.stripe.core.time.dagger.TimeModule_ProvideClockFactory;
import com.stripe.core.transaction.AuthenticatedRestClient;
import com.stripe.core.transaction.SettingsRepository;
import com.stripe.core.transaction.SettingsRepository_Factory;
import com.stripe.core.transaction.TransactionManager;
import com.stripe.core.transaction.TransactionRepository;
import com.stripe.core.transaction.TransactionRepository_Factory;
import com.stripe.core.transaction.dagger.CoreTransactionModule;
import com.stripe.core.transaction.dagger.CoreTransactionModule_ProvideAuthenticatedRestClientFactory;
import com.stripe.core.transaction.dagger.CoreTransactionModule_ProvideTransactionManagerFactory;
import com.stripe.proto.api.armada.ArmadaApi;
import com.stripe.proto.api.gator.GatorApi;
import com.stripe.proto.api.sdk.JackRabbitApi;
import com.stripe.proto.model.rest.UserAgent;
import com.stripe.readerconnection.ConnectionManager;
import com.stripe.readerconnection.ConnectionManager_Factory;
import com.stripe.readerupdate.ArmadaIngester;
import com.stripe.readerupdate.ArmadaIngester_Factory;
import com.stripe.readerupdate.BBPOSApplicator;
import com.stripe.readerupdate.BBPOSApplicator_Factory;
import com.stripe.readerupdate.UpdateClient;
import com.stripe.readerupdate.UpdateClient_Factory;
import com.stripe.readerupdate.UpdateInstaller;
import com.stripe.readerupdate.UpdateInstaller_Factory;
import com.stripe.readerupdate.UpdateManager;
import com.stripe.readerupdate.UpdateManager_Factory;
import com.stripe.stripeterminal.BluetoothBondStateReceiverManager;
import com.stripe.stripeterminal.BluetoothBondStateReceiverManager_Factory;
import com.stripe.stripeterminal.ConnectionTokenManager;
import com.stripe.stripeterminal.ConnectionTokenManager_Factory;
import com.stripe.stripeterminal.HttpModule;
import com.stripe.stripeterminal.HttpModule_ProvideOkHttpClientFactory;
import com.stripe.stripeterminal.ReaderPlatformDeviceInfo;
import com.stripe.stripeterminal.ReaderPlatformDeviceInfo_Factory;
import com.stripe.stripeterminal.SessionTokenManager;
import com.stripe.stripeterminal.SessionTokenManager_Factory;
import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.TerminalSession;
import com.stripe.stripeterminal.TerminalSession_Factory;
import com.stripe.stripeterminal.Terminal_Factory;
import com.stripe.stripeterminal.adapter.BbposAdapter;
import com.stripe.stripeterminal.adapter.BbposAdapter_Factory;
import com.stripe.stripeterminal.adapter.CotsProxyAdapter;
import com.stripe.stripeterminal.adapter.RemoteReaderAdapter;
import com.stripe.stripeterminal.adapter.SimulatedBbposAdapter;
import com.stripe.stripeterminal.adapter.SimulatedBbposAdapter_Factory;
import com.stripe.stripeterminal.adapter.SimulatedIpAdapter;
import com.stripe.stripeterminal.adapter.SimulatedIpAdapter_Factory;
import com.stripe.stripeterminal.api.ApiClient;
import com.stripe.stripeterminal.api.ApiClient_Factory;
import com.stripe.stripeterminal.api.ApiLogPointInterceptor;
import com.stripe.stripeterminal.api.ApiLogPointInterceptor_Factory;
import com.stripe.stripeterminal.crpc.CrpcLogPointInterceptor;
import com.stripe.stripeterminal.crpc.CrpcLogPointInterceptor_Factory;
import com.stripe.stripeterminal.crpc.PlymouthRequestContextProvider;
import com.stripe.stripeterminal.crpc.PlymouthRequestContextProvider_Factory;
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider;
import com.stripe.stripeterminal.external.callable.TerminalListener;
import com.stripe.stripeterminal.internal.common.Adapter;
import com.stripe.stripeterminal.internal.common.ChargeAttemptManager;
import com.stripe.stripeterminal.internal.common.ChargeAttemptManager_Factory;
import com.stripe.stripeterminal.internal.common.CurrentActivityTracker;
import com.stripe.stripeterminal.internal.common.LocationHandler;
import com.stripe.stripeterminal.internal.common.LocationHandler_Factory;
import com.stripe.stripeterminal.internal.common.RemoteReaderController;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager_Factory;
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory;
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory_Factory;
import com.stripe.stripeterminal.internal.common.api.JackRabbitApiRequestFactory;
import com.stripe.stripeterminal.internal.common.api.JackRabbitApiRequestFactory_Factory;
import com.stripe.stripeterminal.internal.common.callable.ProxyTerminalListener;
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider;
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider_Factory;
import com.stripe.stripeterminal.internal.models.ApplicationInformation;
import com.stripe.stripeterminal.introspection.ApiLevelValidator;
import com.stripe.stripeterminal.introspection.LocationServicesValidator;
import com.stripe.stripeterminal.introspection.RootAccessDetector;
import com.stripe.stripeterminal.remotereadercontrollers.IpReaderController;
import com.stripe.stripeterminal.remotereadercontrollers.ProxyRemoteReaderController;
import com.stripe.stripeterminal.resourcerepository.DirectResourceRepository;
import com.stripe.stripeterminal.resourcerepository.DirectResourceRepository_Factory;
import com.stripe.stripeterminal.resourcerepository.ProxyResourceRepository;
import com.stripe.stripeterminal.resourcerepository.RemoteReaderResourceRepository;
import com.stripe.stripeterminal.resourcerepository.RemoteReaderResourceRepository_Factory;
import com.stripe.stripeterminal.storage.SdkSharedPrefs;
import com.stripe.stripeterminal.storage.SdkSharedPrefs_Factory;
import com.stripe.stripeterminal.transaction.AccountSelectionHandler;
import com.stripe.stripeterminal.transaction.AccountSelectionHandler_Factory;
import com.stripe.stripeterminal.transaction.ApplicationSelectionHandler;
import com.stripe.stripeterminal.transaction.ApplicationSelectionHandler_Factory;
import com.stripe.stripeterminal.transaction.CancelledHandler;
import com.stripe.stripeterminal.transaction.CancelledHandler_Factory;
import com.stripe.stripeterminal.transaction.ChargeAttemptSummaryHandler;
import com.stripe.stripeterminal.transaction.ChargeAttemptSummaryHandler_Factory;
import com.stripe.stripeterminal.transaction.CheckForUpdateHandler;
import com.stripe.stripeterminal.transaction.CheckForUpdateHandler_Factory;
import com.stripe.stripeterminal.transaction.CollectHandler;
import com.stripe.stripeterminal.transaction.CollectHandler_Factory;
import com.stripe.stripeterminal.transaction.CollectPaymentPresentHandler;
import com.stripe.stripeterminal.transaction.CollectPaymentPresentHandler_Factory;
import com.stripe.stripeterminal.transaction.ConnectHandler;
import com.stripe.stripeterminal.transaction.ConnectHandler_Factory;
import com.stripe.stripeterminal.transaction.DisconnectHandler;
import com.stripe.stripeterminal.transaction.DisconnectHandler_Factory;
import com.stripe.stripeterminal.transaction.DiscoveryHandler;
import com.stripe.stripeterminal.transaction.DiscoveryHandler_Factory;
import com.stripe.stripeterminal.transaction.EmptyHandler;
import com.stripe.stripeterminal.transaction.EmptyHandler_Factory;
import com.stripe.stripeterminal.transaction.InstallUpdatesHandler;
import com.stripe.stripeterminal.transaction.InstallUpdatesHandler_Factory;
import com.stripe.stripeterminal.transaction.LanguageSelectionHandler;
import com.stripe.stripeterminal.transaction.LanguageSelectionHandler_Factory;
import com.stripe.stripeterminal.transaction.PaymentCompleteHandler;
import com.stripe.stripeterminal.transaction.PaymentCompleteHandler_Factory;
import com.stripe.stripeterminal.transaction.PaymentProcessingHandler;
import com.stripe.stripeterminal.transaction.PaymentProcessingHandler_Factory;
import com.stripe.stripeterminal.transaction.ReaderInfoHandler;
import com.stripe.stripeterminal.transaction.ReaderInfoHandler_Factory;
import com.stripe.stripeterminal.transaction.RemoveHandler;
import com.stripe.stripeterminal.transaction.RemoveHandler_Factory;
import com.stripe.stripeterminal.transaction.TransactionStateMachine;
import com.stripe.stripeterminal.transaction.TransactionStateMachine_Factory;

import dt.k0_2;

import io.reactivex.Scheduler;

import java.util.concurrent.ExecutorService;

import nq.c_2;

import okhttp3.OkHttpClient;

import qe.b_2;

import xk.e_2;

import yp.a_2;

/**
 * Wires every TerminalComponent dependency from the modules passed to Builder. All provider fields
 * are assigned once, in the constructor, and nothing here reassigns them later.
 */
public final class DaggerTerminalComponent implements TerminalComponent {
  private a_2<AccountSelectionHandler> accountSelectionHandlerProvider;

  private a_2<ApiClient> apiClientProvider;

  private a_2<ApiLogPointInterceptor> apiLogPointInterceptorProvider;

  private a_2<ApiRequestFactory> apiRequestFactoryProvider;

  private a_2<ApplicationSelectionHandler> applicationSelectionHandlerProvider;

  private a_2<ArmadaIngester> armadaIngesterProvider;

  private a_2<BBPOSApplicator> bBPOSApplicatorProvider;

  private a_2<BBPOSBluetoothDiscoveryController> bBPOSBluetoothDiscoveryControllerProvider;

  private a_2<BBPOSDeviceOtaController> bBPOSDeviceOtaControllerProvider;

  private a_2<BBPOSOtaListener> bBPOSOtaListenerProvider;

  private a_2<BBPOSReaderConfigurationUpdateController> bBPOSReaderConfigurationUpdateControllerProvider;

  private a_2<BBPOSReaderConnectionController> bBPOSReaderConnectionControllerProvider;

  private a_2<BBPOSReaderController> bBPOSReaderControllerProvider;

  private a_2<BBPOSReaderInfoController> bBPOSReaderInfoControllerProvider;

  private a_2<BBPOSReaderUpdateController> bBPOSReaderUpdateControllerProvider;

  private a_2<BBPOSTransactionListener> bBPOSTransactionListenerProvider;

  private a_2<BbposAdapter> bbposAdapterProvider;

  private a_2<BluetoothBondStateReceiverManager> bluetoothBondStateReceiverManagerProvider;

  private a_2<CanceledKernelInterface> canceledKernelInterfaceProvider;

  private a_2<CancelledHandler> cancelledHandlerProvider;

  private a_2<ChargeAttemptManager> chargeAttemptManagerProvider;

  private a_2<ChargeAttemptSummaryHandler> chargeAttemptSummaryHandlerProvider;

  private a_2<CheckForUpdateHandler> checkForUpdateHandlerProvider;

  private a_2<CollectHandler> collectHandlerProvider;

  private a_2<CollectPaymentPresentHandler> collectPaymentPresentHandlerProvider;

  private a_2<CombinedKernelInterface> combinedKernelInterfaceProvider;

  private a_2<ConfigurationHandler> configurationHandlerProvider;

  private a_2<ConnectHandler> connectHandlerProvider;

  private a_2<ConnectionManager> connectionManagerProvider;

  private a_2<ConnectionTokenManager> connectionTokenManagerProvider;

  private a_2<CrpcLogPointInterceptor> crpcLogPointInterceptorProvider;

  private a_2<DeviceRoleLogUploader> deviceRoleLogUploaderProvider;

  private a_2<DirectResourceRepository> directResourceRepositoryProvider;

  private a_2<DisconnectHandler> disconnectHandlerProvider;

  private a_2<DiscoveryHandler> discoveryHandlerProvider;

  private a_2<EmptyHandler> emptyHandlerProvider;

  private a_2<EventFactory> eventFactoryProvider;

  private a_2<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  private a_2<InstallUpdatesHandler> installUpdatesHandlerProvider;

  private a_2<JackRabbitApiRequestFactory> jackRabbitApiRequestFactoryProvider;

  private a_2<KernelController> kernelControllerProvider;

  private a_2<LanguageSelectionHandler> languageSelectionHandlerProvider;

  private a_2<LocationHandler> locationHandlerProvider;

  private a_2<MainlandIdempotencyGenerator> mainlandIdempotencyGeneratorProvider;

  private a_2<PaymentCompleteHandler> paymentCompleteHandlerProvider;

  private a_2<PaymentProcessingHandler> paymentProcessingHandlerProvider;

  private a_2<PlymouthRequestContextProvider> plymouthRequestContextProvider;

  private a_2<ApiLevelValidator> provideApiLevelValidatorProvider;

  private a_2<CustomRestInterceptor> provideApiLogPointInterceptorProvider;

  private a_2<ApplicationInformation> provideApplicationInformationProvider;

  private a_2<ArmadaApi> provideArmadaApi$core_publishProvider;

  private a_2<AuthenticatedRestClient> provideAuthenticatedRestClientProvider;

  private a_2<BBDeviceController> provideBBDeviceControllerProvider;

  private a_2<BBDeviceOTAController> provideBBDeviceOTAControllerProvider;

  private a_2<BBPOSDeviceController> provideBBPOSDeviceControllerProvider;

  private a_2<BluetoothAdapter> provideBluetoothAdapterProvider;

  private a_2<BluetoothLeScanner> provideBluetoothLeScannerProvider;

  private a_2<Clock> provideClockProvider;

  private a_2<ReaderConfigurationUpdateController> provideConfigurationUpdateControllerProvider;

  private a_2<ConnectionTokenProvider> provideConnectionTokenProvider;

  private a_2<Context> provideContextProvider;

  private a_2<Object> provideCotsAdapterProvider;

  private a_2<CotsProxyAdapter> provideCotsProxyAdapterProvider;

  private a_2<CrpcClient> provideCrpcClient$core_publishProvider;

  private a_2<CrpcClient.Builder> provideCrpcClientBuilderProvider;

  private a_2<CrpcClient> provideCrpcClientProvider;

  private a_2<CustomCrpcInterceptor> provideCrpcLogPointInterceptorProvider;

  private a_2<CrpcClient.CrpcRequestContextProvider> provideCrpcRequestContextProvider$core_publishProvider;

  private a_2<CrpcClient.CrpcRequestContextProvider> provideCrpcRequestContextProvider$core_publishProvider2;

  private a_2<CurrentActivityTracker> provideCurrentActivityTrackerProvider;

  private a_2<DeviceInfoRepository> provideDeviceInfoRepositoryProvider;

  private a_2<String> provideDeviceUuidProvider;

  private a_2<DiscoveryController> provideDiscoveryControllerProvider;

  private a_2<Adapter> provideEmbeddedAdapterProvider;

  private a_2<EnvironmentProvider> provideEnvironmentProvider$core_publishProvider;

  private a_2<jq.a_2<Long>> provideEpochProvider;

  private a_2<Long> provideFlushDelayProvider;

  private a_2<GatorApi> provideGatorApiProvider;

  private a_2<RemoteReaderController> provideHandoffReaderControllerProvider;

  private a_2<IpReaderController> provideIpReaderControllerProvider;

  private a_2<CrpcServiceResolver<JackRabbitApi>> provideJackrabbitApiResolverProvider;

  private a_2<com.stripe.core.hardware.emv.KernelController> provideKernelControllerProvider;

  private a_2<LocationServicesValidator> provideLocationServicesValidatorProvider;

  private a_2<LogFlusher> provideLogFlusherProvider;

  private a_2<LogUploader> provideLogUploaderProvider;

  private a_2<String> provideMainlandUrlProvider;

  private a_2<OkHttpClient> provideOkHttpClientProvider;

  private a_2<PlatformDeviceInfo> providePlatformDeviceInfoProvider;

  private a_2<Adapter> provideProxyAdapterProvider;

  private a_2<ProxyRemoteReaderController> provideProxyRemoteReaderControllerProvider;

  private a_2<ProxyResourceRepository> provideProxyResourceRepositoryProvider;

  private a_2<ProxyTerminalListener> provideProxyTerminalListenerProxyProvider;

  private a_2<c_2> provideRandomProvider;

  private a_2<ReaderConnectionController> provideReaderConnectionInterfaceProvider;

  private a_2<ReaderController> provideReaderControllerProvider;

  private a_2<ReaderInfoController> provideReaderInfoInterfaceProvider;

  private a_2<Reader> provideReaderProvider;

  private a_2<ReaderUpdateListener> provideReaderUpdateListenerProvider;

  private a_2<RemoteReaderAdapter> provideRemoteReaderAdapterProvider;

  private a_2<RestClient> provideRestClientProvider;

  private a_2<RootAccessDetector> provideRootAccessDetectorProvider;

  private a_2<b_2> provideRootBeerProvider;

  private a_2<CrpcClient.BaseUrlProvider> provideServiceUrlProvider;

  private a_2<SharedPrefs> provideSharedPrefsProvider;

  private a_2<ExecutorService> provideSingleThreadExecutorServiceProvider;

  private a_2<TerminalListener> provideTerminalListenerProvider;

  private a_2<TraceFactory> provideTraceFactoryProvider;

  private a_2<ExecutorService> provideTransactionExecutorProvider;

  private a_2<TransactionManager> provideTransactionManagerProvider;

  private a_2<Scheduler> provideTransactionSchedulerProvider;

  private a_2<ReaderUpdateController> provideUpdateControllerProvider;

  private a_2<k0_2> provideUpdateDispatcherProvider;

  private a_2<Scheduler> provideUpdateSchedulerProvider;

  private a_2<UserAgent> provideUserAgentProvider;

  private a_2<QuickKernelAutomator> quickKernelAutomatorProvider;

  private a_2<ReactiveConfigurationListener> reactiveConfigurationListenerProvider;

  private a_2<ReactiveEmvTransactionListener> reactiveEmvTransactionListenerProvider;

  private a_2<ReactiveMagstripeTransactionListener> reactiveMagstripeTransactionListenerProvider;

  private a_2<ReactiveReaderStatusListener> reactiveReaderStatusListenerProvider;

  private a_2<ReactiveReaderUpdateListener> reactiveReaderUpdateListenerProvider;

  private a_2<ReaderInfoHandler> readerInfoHandlerProvider;

  private a_2<ReaderPlatformDeviceInfo> readerPlatformDeviceInfoProvider;

  private a_2<RemoteReaderRequestContextProvider> remoteReaderRequestContextProvider;

  private a_2<RemoteReaderResourceRepository> remoteReaderResourceRepositoryProvider;

  private a_2<RemoveHandler> removeHandlerProvider;

  private a_2<SdkSharedPrefs> sdkSharedPrefsProvider;

  private a_2<SessionTokenManager> sessionTokenManagerProvider;

  private a_2<SettingsRepository> settingsRepositoryProvider;

  private a_2<SimulatedBbposAdapter> simulatedBbposAdapterProvider;

  private a_2<SimulatedIpAdapter> simulatedIpAdapterProvider;

  private a_2<Terminal> terminalProvider;

  private a_2<TerminalSession> terminalSessionProvider;

  private a_2<TerminalStatusManager> terminalStatusManagerProvider;

  private a_2<TraditionalKernelAutomator> traditionalKernelAutomatorProvider;

  private a_2<TransactionRepository> transactionRepositoryProvider;

  private a_2<TransactionStateMachine> transactionStateMachineProvider;

  private a_2<UpdateClient> updateClientProvider;

  private a_2<UpdateInstaller> updateInstallerProvider;

  private a_2<UpdateManager> updateManagerProvider;

  private final DaggerTerminalComponent terminalComponent = this;

  /**
   * Returns a new builder for {@link TerminalComponent}.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line reads only fields assigned above it. Java fields start as null, so moving a line
   * above one of its dependencies passes null into that factory's create call.
   */
  private void initialize(final ApiLevelModule apiLevelModuleParam,
      final ApplicationInfoModule applicationInfoModuleParam,
      final BBPOSModule bBPOSModuleParam,
      final ContextModule contextModuleParam, final CotsModule cotsModuleParam,
      final EmbeddedModule embeddedModuleParam,
      final HandoffClientModule handoffClientModuleParam,
      final IpReaderModule ipReaderModuleParam,
      final LocationServicesModule locationServicesModuleParam,
      final MainlandModule mainlandModuleParam, final RootAccessModule rootAccessModuleParam,
      final StorageModule storageModuleParam, final TerminalModule terminalModuleParam,
      final HttpModule httpModuleParam) {
    this.provideContextProvider = xk.b_2.b(ContextModule_ProvideContextFactory.create(contextModuleParam));
    this.provideApiLevelValidatorProvider = xk.b_2.b(ApiLevelModule_ProvideApiLevelValidatorFactory.create(apiLevelModuleParam, provideContextProvider));
    this.provideClockProvider = xk.b_2.b(TimeModule_ProvideClockFactory.create());
    this.eventFactoryProvider = xk.b_2.b(EventFactory_Factory.create(provideClockProvider));
    this.provideLocationServicesValidatorProvider = xk.b_2.b(LocationServicesModule_ProvideLocationServicesValidatorFactory.create(locationServicesModuleParam, provideContextProvider));
    this.provideRootBeerProvider = xk.b_2.b(RootAccessModule_ProvideRootBeerFactory.create(rootAccessModuleParam, provideContextProvider));
    this.provideRootAccessDetectorProvider = xk.b_2.b(RootAccessModule_ProvideRootAccessDetectorFactory.create(rootAccessModuleParam, provideRootBeerProvider));
    this.provideProxyTerminalListenerProxyProvider = xk.b_2.b(TerminalModule_ProvideProxyTerminalListenerProxyFactory.create(terminalModuleParam));
    this.provideApplicationInformationProvider = xk.b_2.b(ApplicationInfoModule_ProvideApplicationInformationFactory.create(applicationInfoModuleParam, provideContextProvider));
    this.locationHandlerProvider = xk.b_2.b(LocationHandler_Factory.create(provideContextProvider));
    this.provideTerminalListenerProvider = xk.b_2.b(TerminalModule_ProvideTerminalListenerFactory.create(terminalModuleParam));
    this.terminalStatusManagerProvider = xk.b_2.b(TerminalStatusManager_Factory.create(provideTerminalListenerProvider));
    this.apiRequestFactoryProvider = xk.b_2.b(ApiRequestFactory_Factory.create(provideContextProvider, provideApplicationInformationProvider, locationHandlerProvider, terminalStatusManagerProvider));
    this.provideOkHttpClientProvider = xk.b_2.b(HttpModule_ProvideOkHttpClientFactory.create(httpModuleParam));
    // Not passed through xk.b_2.b, and read only by the rest client below.
    this.provideMainlandUrlProvider = MainlandModule_ProvideMainlandUrlFactory.create(mainlandModuleParam);
    this.readerPlatformDeviceInfoProvider = xk.b_2.b(ReaderPlatformDeviceInfo_Factory.create(terminalStatusManagerProvider));
    this.providePlatformDeviceInfoProvider = xk.b_2.b(ApplicationInfoModule_ProvidePlatformDeviceInfoFactory.create(applicationInfoModuleParam, readerPlatformDeviceInfoProvider));
    this.provideDeviceInfoRepositoryProvider = xk.b_2.b(DeviceInfoModule_ProvideDeviceInfoRepositoryFactory.create(providePlatformDeviceInfoProvider));
    this.provideRandomProvider = xk.b_2.b(RandomModule_ProvideRandomFactory.create());
    // Idempotency keys draw on the clock, the device info repository and the random field. Device
    // info goes back through the reader platform info to the terminal status manager, so those
    // must be assigned first.
    this.mainlandIdempotencyGeneratorProvider = MainlandIdempotencyGenerator_Factory.create(provideClockProvider, provideDeviceInfoRepositoryProvider, provideRandomProvider);
    this.apiLogPointInterceptorProvider = xk.b_2.b(ApiLogPointInterceptor_Factory.create());
    this.provideApiLogPointInterceptorProvider = xk.b_2.b(LogModule_ProvideApiLogPointInterceptorFactory.create(apiLogPointInterceptorProvider));
    // The rest client is not passed through xk.b_2.b. The authenticated client below wraps it
    // together with the user agent and the transaction repository.
    this.provideRestClientProvider = MainlandModule_ProvideRestClientFactory.create(mainlandModuleParam, provideOkHttpClientProvider, provideMainlandUrlProvider, mainlandIdempotencyGeneratorProvider, provideApiLogPointInterceptorProvider);
    this.provideUserAgentProvider = ApplicationInfoModule_ProvideUserAgentFactory.create(applicationInfoModuleParam, provideApplicationInformationProvider);
    // The IO scheduler factory is created inline here and again for the configuration handler. It
    // is never stored in a field.
    this.sdkSharedPrefsProvider = xk.b_2.b(SdkSharedPrefs_Factory.create(provideContextProvider, SchedulingModule_ProvideIoSchedulerFactory.create()));
    this.provideSharedPrefsProvider = xk.b_2.b(StorageModule_ProvideSharedPrefsFactory.create(storageModuleParam, sdkSharedPrefsProvider));
    this.settingsRepositoryProvider = xk.b_2.b(SettingsRepository_Factory.create(provideSharedPrefsProvider));
    this.transactionRepositoryProvider = xk.b_2.b(TransactionRepository_Factory.create(settingsRepositoryProvider));
    // The authenticated rest client sits at the end of a chain: context, then SdkSharedPrefs, then
    // SharedPrefs, then settings, then transaction repository. All of the storage lines must stay
    // above it.
    this.provideAuthenticatedRestClientProvider = xk.b_2.b(CoreTransactionModule_ProvideAuthenticatedRestClientFactory.create(provideRestClientProvider, provideUserAgentProvider, transactionRepositoryProvider));
    this.apiClientProvider = xk.b_2.b(ApiClient_Factory.create(apiRequestFactoryProvider, provideAuthenticatedRestClientProvider));
    this.sessionTokenManagerProvider = xk.b_2.b(SessionTokenManager_Factory.create());
    // The same session token manager field also feeds BbposAdapter, the COTS proxy adapter and
    // TerminalSession in initialize2.
    this.plymouthRequestContextProvider = xk.b_2.b(PlymouthRequestContextProvider_Factory.create(sessionTokenManagerProvider, provideApplicationInformationProvider, terminalStatusManagerProvider));
    this.crpcLogPointInterceptorProvider = xk.b_2.b(CrpcLogPointInterceptor_Factory.create());
    this.provideCrpcLogPointInterceptorProvider = xk.b_2.b(LogModule_ProvideCrpcLogPointInterceptorFactory.create(crpcLogPointInterceptorProvider));
    // The Armada client takes its base URL from ArmadaModule's own static factory, not from the
    // environment provider that the Gator client uses. It shares only the OkHttp client, the
    // Plymouth context and the crpc log interceptor with that client.
    this.provideCrpcClient$core_publishProvider = xk.b_2.b(ArmadaModule_ProvideCrpcClient$core_publishFactory.create(provideOkHttpClientProvider, ArmadaModule_ProvideServiceUrl$core_publishFactory.create(), plymouthRequestContextProvider, provideCrpcLogPointInterceptorProvider));
    this.provideArmadaApi$core_publishProvider = xk.b_2.b(ArmadaModule_ProvideArmadaApi$core_publishFactory.create(provideCrpcClient$core_publishProvider));
    this.featureFlagsRepositoryProvider = xk.b_2.b(FeatureFlagsRepository_Factory.create(provideSharedPrefsProvider));
    this.updateClientProvider = xk.b_2.b(UpdateClient_Factory.create(provideArmadaApi$core_publishProvider, provideOkHttpClientProvider, provideDeviceInfoRepositoryProvider, featureFlagsRepositoryProvider));
    this.provideConnectionTokenProvider = xk.b_2.b(TerminalModule_ProvideConnectionTokenProviderFactory.create(terminalModuleParam));
    this.provideEpochProvider = xk.b_2.b(TerminalModule_ProvideEpochProviderFactory.create(terminalModuleParam));
    this.provideSingleThreadExecutorServiceProvider = xk.b_2.b(TerminalModule_ProvideSingleThreadExecutorServiceFactory.create(terminalModuleParam));
    // The token manager takes its connection token provider, epoch provider and single-thread
    // executor from the terminal module. Each of those is assigned just above.
    this.connectionTokenManagerProvider = xk.b_2.b(ConnectionTokenManager_Factory.create(provideConnectionTokenProvider, provideEpochProvider, provideSingleThreadExecutorServiceProvider));
    this.provideTransactionExecutorProvider = xk.b_2.b(TerminalModule_ProvideTransactionExecutorFactory.create(terminalModuleParam));
    this.provideTransactionSchedulerProvider = xk.b_2.b(TerminalModule_ProvideTransactionSchedulerFactory.create(terminalModuleParam, provideTransactionExecutorProvider));
    this.connectionManagerProvider = xk.b_2.b(ConnectionManager_Factory.create());
    this.provideTransactionManagerProvider = xk.b_2.b(CoreTransactionModule_ProvideTransactionManagerFactory.create(provideAuthenticatedRestClientProvider));
    this.updateManagerProvider = xk.b_2.b(UpdateManager_Factory.create());
    this.reactiveConfigurationListenerProvider = xk.b_2.b(ReactiveConfigurationListener_Factory.create());
    this.reactiveEmvTransactionListenerProvider = xk.b_2.b(ReactiveEmvTransactionListener_Factory.create());
    this.reactiveMagstripeTransactionListenerProvider = xk.b_2.b(ReactiveMagstripeTransactionListener_Factory.create());
    this.reactiveReaderStatusListenerProvider = xk.b_2.b(ReactiveReaderStatusListener_Factory.create());
    this.reactiveReaderUpdateListenerProvider = xk.b_2.b(ReactiveReaderUpdateListener_Factory.create());
    // The update dispatcher is built from the transaction executor field, and the update scheduler
    // below is built from the transaction scheduler field. Both of those must be assigned above,
    // and updates get no executor of their own here.
    this.provideUpdateDispatcherProvider = xk.b_2.b(TerminalModule_ProvideUpdateDispatcherFactory.create(terminalModuleParam, provideTransactionExecutorProvider));
    this.provideUpdateSchedulerProvider = xk.b_2.b(TerminalModule_ProvideUpdateSchedulerFactory.create(terminalModuleParam, provideTransactionSchedulerProvider));
    // Not passed through xk.b_2.b. The reader comes from the terminal module through the status
    // manager and is shared by the transaction listener, all three kernel automators, the
    // applicator and the Armada ingester.
    this.provideReaderProvider = TerminalModule_ProvideReaderFactory.create(terminalModuleParam, terminalStatusManagerProvider);
    // Delegates break the cycle between the reader controller, the kernel interface and the transaction listener.
    this.bBPOSReaderControllerProvider = new xk.a_2<>();
    this.combinedKernelInterfaceProvider = new xk.a_2<>();
    // The listener receives the two objects created just above before anything is attached to
    // them. Any reordering that builds the listener after their xk.a_2.a calls would need the
    // reader controller and kernel interface to exist first, which the cycle does not allow.
    this.bBPOSTransactionListenerProvider = xk.b_2.b(BBPOSTransactionListener_Factory.create(bBPOSReaderControllerProvider, (a_2) reactiveMagstripeTransactionListenerProvider, combinedKernelInterfaceProvider, (a_2) reactiveConfigurationListenerProvider, (a_2) reactiveReaderStatusListenerProvider, provideReaderProvider));
    // The OTA controller below takes this same field, so the transaction path and the OTA path
    // both depend on this one device controller field.
    this.provideBBDeviceControllerProvider = xk.b_2.b(BBPOSModule_ProvideBBDeviceControllerFactory.create(bBPOSModuleParam, provideContextProvider, bBPOSTransactionListenerProvider));
    this.provideBBPOSDeviceControllerProvider = xk.b_2.b(BBPOSModule_ProvideBBPOSDeviceControllerFactory.create(bBPOSModuleParam, provideBBDeviceControllerProvider));
    this.kernelControllerProvider = xk.b_2.b(KernelController_Factory.create(provideBBPOSDeviceControllerProvider));
    this.provideKernelControllerProvider = xk.b_2.b(BBPOSModule_ProvideKernelControllerFactory.create(bBPOSModuleParam, kernelControllerProvider));
    // Unlike most fields here, this one is not passed through xk.b_2.b, and neither are the
    // traditional and canceled variants. They reach the rest of the graph only as arguments to the
    // combined kernel interface.
    this.quickKernelAutomatorProvider = QuickKernelAutomator_Factory.create(provideKernelControllerProvider, (a_2) reactiveEmvTransactionListenerProvider, provideReaderProvider);
    this.traditionalKernelAutomatorProvider = TraditionalKernelAutomator_Factory.create(provideKernelControllerProvider, (a_2) reactiveEmvTransactionListenerProvider, provideReaderProvider);
    this.canceledKernelInterfaceProvider = CanceledKernelInterface_Factory.create(provideKernelControllerProvider, (a_2) reactiveEmvTransactionListenerProvider, provideReaderProvider);
    // This attaches the combined kernel interface to the object the transaction listener already
    // holds. It must stay below the three kernel factory assignments, because their current field
    // values are what get passed. A field still null at this point would be passed as null.
    xk.a_2.a(combinedKernelInterfaceProvider, xk.b_2.b(CombinedKernelInterface_Factory.create((a_2) quickKernelAutomatorProvider, (a_2) traditionalKernelAutomatorProvider, (a_2) canceledKernelInterfaceProvider)));
    this.provideReaderUpdateListenerProvider = xk.b_2.b(ReaderUpdateModule_ProvideReaderUpdateListenerFactory.create(reactiveReaderUpdateListenerProvider));
    this.bBPOSOtaListenerProvider = xk.b_2.b(BBPOSOtaListener_Factory.create(provideReaderUpdateListenerProvider));
    this.provideBBDeviceOTAControllerProvider = xk.b_2.b(BBPOSModule_ProvideBBDeviceOTAControllerFactory.create(bBPOSModuleParam, provideContextProvider, bBPOSOtaListenerProvider, provideBBDeviceControllerProvider));
    this.bBPOSDeviceOtaControllerProvider = xk.b_2.b(BBPOSDeviceOtaController_Factory.create(provideBBDeviceOTAControllerProvider));
    this.bBPOSReaderConnectionControllerProvider = xk.b_2.b(BBPOSReaderConnectionController_Factory.create(provideBBPOSDeviceControllerProvider, bBPOSDeviceOtaControllerProvider));
    this.bBPOSReaderInfoControllerProvider = xk.b_2.b(BBPOSReaderInfoController_Factory.create(provideBBPOSDeviceControllerProvider));
    // This closes the second cycle by attaching the reader controller to the object the listener
    // already holds. The combined kernel interface, clock, device controller, connection
    // controller and info controller fields must all be assigned before this line.
    xk.a_2.a(bBPOSReaderControllerProvider, xk.b_2.b(BBPOSReaderController_Factory.create(combinedKernelInterfaceProvider, provideClockProvider, provideBBPOSDeviceControllerProvider, bBPOSReaderConnectionControllerProvider, bBPOSReaderInfoControllerProvider)));
    // Consumers reach the reader controller through this field, not through the placeholder
    // directly. These are the info and connection interfaces and the collect, present, connect,
    // disconnect, reader-info, remove and cancelled handlers.
    this.provideReaderControllerProvider = xk.b_2.b(BBPOSModule_ProvideReaderControllerFactory.create(bBPOSModuleParam, bBPOSReaderControllerProvider));
    this.provideReaderInfoInterfaceProvider = xk.b_2.b(ReaderControllerModule_ProvideReaderInfoInterfaceFactory.create(provideReaderControllerProvider));
    this.bBPOSReaderConfigurationUpdateControllerProvider = xk.b_2.b(BBPOSReaderConfigurationUpdateController_Factory.create(provideBBPOSDeviceControllerProvider));
    this.provideConfigurationUpdateControllerProvider = xk.b_2.b(BBPOSModule_ProvideConfigurationUpdateControllerFactory.create(bBPOSModuleParam, bBPOSReaderConfigurationUpdateControllerProvider));
    this.configurationHandlerProvider = xk.b_2.b(ConfigurationHandler_Factory.create(SchedulingModule_ProvideIoSchedulerFactory.create(), provideReaderInfoInterfaceProvider, provideConfigurationUpdateControllerProvider, provideDeviceInfoRepositoryProvider, reactiveConfigurationListenerProvider, reactiveReaderStatusListenerProvider));
    this.bBPOSReaderUpdateControllerProvider = xk.b_2.b(BBPOSReaderUpdateController_Factory.create(bBPOSDeviceOtaControllerProvider, provideReaderUpdateListenerProvider, bBPOSOtaListenerProvider));
    this.provideUpdateControllerProvider = xk.b_2.b(BBPOSModule_ProvideUpdateControllerFactory.create(bBPOSModuleParam, bBPOSReaderUpdateControllerProvider));
    this.provideReaderConnectionInterfaceProvider = xk.b_2.b(ReaderControllerModule_ProvideReaderConnectionInterfaceFactory.create(provideReaderControllerProvider));
    // Not passed through xk.b_2.b, and read only by the update installer. It uses an inline IO
    // dispatcher and the update scheduler, not the transaction scheduler directly.
    this.bBPOSApplicatorProvider = BBPOSApplicator_Factory.create(SchedulingModule_ProvideIoDispatcherFactory.create(), provideUpdateSchedulerProvider, provideReaderProvider, reactiveReaderUpdateListenerProvider, reactiveReaderStatusListenerProvider, configurationHandlerProvider, provideUpdateControllerProvider, provideReaderConnectionInterfaceProvider, provideDeviceInfoRepositoryProvider);
    this.armadaIngesterProvider = xk.b_2.b(ArmadaIngester_Factory.create(updateClientProvider, provideReaderProvider, featureFlagsRepositoryProvider));
    // The installer combines the update dispatcher, the applicator and the Armada ingester. The
    // install handler, the cancelled handler and BbposAdapter all take this field.
    this.updateInstallerProvider = xk.b_2.b(UpdateInstaller_Factory.create(provideUpdateDispatcherProvider, bBPOSApplicatorProvider, armadaIngesterProvider));
    this.emptyHandlerProvider = xk.b_2.b(EmptyHandler_Factory.create());
    // This handler takes the BBPOS update controller field directly, not the module-provided
    // ReaderUpdateController, while the configuration controller comes through the module.
    this.checkForUpdateHandlerProvider = xk.b_2.b(CheckForUpdateHandler_Factory.create(provideConfigurationUpdateControllerProvider, bBPOSReaderUpdateControllerProvider, featureFlagsRepositoryProvider));
    this.collectHandlerProvider = xk.b_2.b(CollectHandler_Factory.create(provideReaderControllerProvider));
    this.collectPaymentPresentHandlerProvider = xk.b_2.b(CollectPaymentPresentHandler_Factory.create(provideReaderControllerProvider));
    this.connectHandlerProvider = xk.b_2.b(ConnectHandler_Factory.create(provideReaderControllerProvider));
    this.disconnectHandlerProvider = xk.b_2.b(DisconnectHandler_Factory.create(provideReaderControllerProvider));
    this.provideBluetoothAdapterProvider = xk.b_2.b(BBPOSModule_ProvideBluetoothAdapterFactory.create(bBPOSModuleParam));
    // Not passed through xk.b_2.b. The LE scanner is derived from the Bluetooth adapter field,
    // which must be assigned first.
    this.provideBluetoothLeScannerProvider = BBPOSModule_ProvideBluetoothLeScannerFactory.create(bBPOSModuleParam, provideBluetoothAdapterProvider);
    // The raw (a_2) casts, used here and on other reactive listener arguments, turn off the
    // compiler's generic check for that argument. Each cast argument must be kept matching its
    // factory parameter by hand.
    this.bBPOSBluetoothDiscoveryControllerProvider = xk.b_2.b(BBPOSBluetoothDiscoveryController_Factory.create((a_2) reactiveReaderStatusListenerProvider, provideBluetoothLeScannerProvider, provideClockProvider));
    this.provideDiscoveryControllerProvider = xk.b_2.b(BBPOSModule_ProvideDiscoveryControllerFactory.create(bBPOSModuleParam, bBPOSBluetoothDiscoveryControllerProvider));
    this.discoveryHandlerProvider = xk.b_2.b(DiscoveryHandler_Factory.create(provideDiscoveryControllerProvider));
    this.installUpdatesHandlerProvider = xk.b_2.b(InstallUpdatesHandler_Factory.create(updateInstallerProvider));
    this.paymentProcessingHandlerProvider = xk.b_2.b(PaymentProcessingHandler_Factory.create());
    this.paymentCompleteHandlerProvider = xk.b_2.b(PaymentCompleteHandler_Factory.create((a_2) reactiveReaderStatusListenerProvider));
    this.applicationSelectionHandlerProvider = xk.b_2.b(ApplicationSelectionHandler_Factory.create());
    this.accountSelectionHandlerProvider = xk.b_2.b(AccountSelectionHandler_Factory.create());
  }

  /**
   * This method continues the wiring and reads fields set in initialize, such as the reader
   * controller, discovery controller, update installer, API client and session token manager. It
   * is only valid after initialize has run.
   */
  private void initialize2(final ApiLevelModule apiLevelModuleParam,
      final ApplicationInfoModule applicationInfoModuleParam,
      final BBPOSModule bBPOSModuleParam,
      final ContextModule contextModuleParam, final CotsModule cotsModuleParam,
      final EmbeddedModule embeddedModuleParam,
      final HandoffClientModule handoffClientModuleParam,
      final IpReaderModule ipReaderModuleParam,
      final LocationServicesModule locationServicesModuleParam,
      final MainlandModule mainlandModuleParam, final RootAccessModule rootAccessModuleParam,
      final StorageModule storageModuleParam, final TerminalModule terminalModuleParam,
      final HttpModule httpModuleParam) {
    this.languageSelectionHandlerProvider = xk.b_2.b(LanguageSelectionHandler_Factory.create());
    this.readerInfoHandlerProvider = xk.b_2.b(ReaderInfoHandler_Factory.create(provideReaderControllerProvider));
    this.removeHandlerProvider = xk.b_2.b(RemoveHandler_Factory.create(provideReaderControllerProvider));
    this.chargeAttemptSummaryHandlerProvider = xk.b_2.b(ChargeAttemptSummaryHandler_Factory.create());
    this.cancelledHandlerProvider = xk.b_2.b(CancelledHandler_Factory.create(provideDiscoveryControllerProvider, provideReaderControllerProvider, updateInstallerProvider));
    // One handler field goes in per transaction state, seventeen in all. Each has a distinct type,
    // so the order follows the factory's parameter list.
    this.transactionStateMachineProvider = xk.b_2.b(TransactionStateMachine_Factory.create(emptyHandlerProvider, checkForUpdateHandlerProvider, collectHandlerProvider, collectPaymentPresentHandlerProvider, connectHandlerProvider, disconnectHandlerProvider, discoveryHandlerProvider, installUpdatesHandlerProvider, paymentProcessingHandlerProvider, paymentCompleteHandlerProvider, applicationSelectionHandlerProvider, accountSelectionHandlerProvider, languageSelectionHandlerProvider, readerInfoHandlerProvider, removeHandlerProvider, chargeAttemptSummaryHandlerProvider, cancelledHandlerProvider));
    this.bluetoothBondStateReceiverManagerProvider = xk.b_2.b(BluetoothBondStateReceiverManager_Factory.create(provideContextProvider));
    // The adapter takes the same five reactive listener fields that the BBPOS reader side was
    // built from. This shared set of fields is what links reader events to the adapter.
    this.bbposAdapterProvider = xk.b_2.b(BbposAdapter_Factory.create(apiClientProvider, updateClientProvider, connectionTokenManagerProvider, sessionTokenManagerProvider, provideTransactionSchedulerProvider, connectionManagerProvider, provideTransactionManagerProvider, updateManagerProvider, reactiveConfigurationListenerProvider, reactiveEmvTransactionListenerProvider, reactiveMagstripeTransactionListenerProvider, reactiveReaderStatusListenerProvider, reactiveReaderUpdateListenerProvider, updateInstallerProvider, terminalStatusManagerProvider, transactionStateMachineProvider, settingsRepositoryProvider, provideContextProvider, bluetoothBondStateReceiverManagerProvider));
    // This field is typed Object, and only the COTS proxy adapter factory below reads it.
    this.provideCotsAdapterProvider = xk.b_2.b(CotsModule_ProvideCotsAdapterFactory.create(cotsModuleParam, provideContextProvider));
    this.provideCotsProxyAdapterProvider = xk.b_2.b(CotsModule_ProvideCotsProxyAdapterFactory.create(cotsModuleParam, terminalStatusManagerProvider, sessionTokenManagerProvider, provideCotsAdapterProvider, provideApplicationInformationProvider, apiClientProvider));
    this.remoteReaderRequestContextProvider = xk.b_2.b(RemoteReaderRequestContextProvider_Factory.create(provideApplicationInformationProvider, terminalStatusManagerProvider));
    this.provideCrpcRequestContextProvider$core_publishProvider = xk.b_2.b(JackrabbitModule_ProvideCrpcRequestContextProvider$core_publishFactory.create(remoteReaderRequestContextProvider));
    this.provideCrpcClientBuilderProvider = xk.b_2.b(JackrabbitModule_ProvideCrpcClientBuilderFactory.create(provideOkHttpClientProvider, provideCrpcRequestContextProvider$core_publishProvider));
    this.provideJackrabbitApiResolverProvider = xk.b_2.b(JackrabbitModule_ProvideJackrabbitApiResolverFactory.create(provideCrpcClientBuilderProvider));
    this.jackRabbitApiRequestFactoryProvider = xk.b_2.b(JackRabbitApiRequestFactory_Factory.create(provideApplicationInformationProvider));
    // The IP reader controller takes the Jackrabbit resolver, the remote reader context and the
    // request factory, plus an inline IO dispatcher.
    this.provideIpReaderControllerProvider = xk.b_2.b(IpReaderModule_ProvideIpReaderControllerFactory.create(ipReaderModuleParam, apiClientProvider, provideJackrabbitApiResolverProvider, remoteReaderRequestContextProvider, jackRabbitApiRequestFactoryProvider, SchedulingModule_ProvideIoDispatcherFactory.create()));
    this.provideCurrentActivityTrackerProvider = xk.b_2.b(HandoffClientModule_ProvideCurrentActivityTrackerFactory.create(handoffClientModuleParam));
    this.provideHandoffReaderControllerProvider = xk.b_2.b(HandoffClientModule_ProvideHandoffReaderControllerFactory.create(handoffClientModuleParam, provideContextProvider, apiRequestFactoryProvider, remoteReaderRequestContextProvider, provideCurrentActivityTrackerProvider, terminalStatusManagerProvider, jackRabbitApiRequestFactoryProvider));
    // This field receives both the IP and the handoff reader controllers. The remote reader
    // adapter and the remote reader resource repository both read this field.
    this.provideProxyRemoteReaderControllerProvider = xk.b_2.b(TerminalModule_ProvideProxyRemoteReaderControllerFactory.create(terminalModuleParam, provideIpReaderControllerProvider, provideHandoffReaderControllerProvider));
    this.provideRemoteReaderAdapterProvider = xk.b_2.b(TerminalModule_ProvideRemoteReaderAdapterFactory.create(terminalModuleParam, terminalStatusManagerProvider, provideProxyRemoteReaderControllerProvider, connectionTokenManagerProvider));
    this.simulatedBbposAdapterProvider = xk.b_2.b(SimulatedBbposAdapter_Factory.create(provideClockProvider, terminalStatusManagerProvider, apiClientProvider, provideApplicationInformationProvider));
    this.simulatedIpAdapterProvider = xk.b_2.b(SimulatedIpAdapter_Factory.create(provideClockProvider, terminalStatusManagerProvider, apiClientProvider));
    this.provideEmbeddedAdapterProvider = xk.b_2.b(EmbeddedModule_ProvideEmbeddedAdapterFactory.create(embeddedModuleParam, provideContextProvider));
    // The proxy adapter receives every adapter option: BBPOS, COTS proxy, remote reader, simulated
    // BBPOS, simulated IP and embedded. All six must be assigned above.
    this.provideProxyAdapterProvider = xk.b_2.b(TerminalModule_ProvideProxyAdapterFactory.create(terminalModuleParam, bbposAdapterProvider, provideCotsProxyAdapterProvider, provideRemoteReaderAdapterProvider, simulatedBbposAdapterProvider, simulatedIpAdapterProvider, provideEmbeddedAdapterProvider));
    this.chargeAttemptManagerProvider = xk.b_2.b(ChargeAttemptManager_Factory.create());
    this.directResourceRepositoryProvider = xk.b_2.b(DirectResourceRepository_Factory.create(apiClientProvider, chargeAttemptManagerProvider, terminalStatusManagerProvider, transactionRepositoryProvider));
    this.remoteReaderResourceRepositoryProvider = xk.b_2.b(RemoteReaderResourceRepository_Factory.create(provideProxyRemoteReaderControllerProvider, terminalStatusManagerProvider));
    // The proxy repository receives both the direct and the remote reader repositories. Both of
    // those share the terminal status manager field.
    this.provideProxyResourceRepositoryProvider = xk.b_2.b(TerminalModule_ProvideProxyResourceRepositoryFactory.create(terminalModuleParam, directResourceRepositoryProvider, remoteReaderResourceRepositoryProvider));
    // The session is where the proxy adapter, the proxy resource repository, both token managers
    // and the charge attempt manager meet.
    this.terminalSessionProvider = xk.b_2.b(TerminalSession_Factory.create(provideProxyAdapterProvider, apiClientProvider, provideLocationServicesValidatorProvider, terminalStatusManagerProvider, connectionTokenManagerProvider, sessionTokenManagerProvider, provideProxyResourceRepositoryProvider, chargeAttemptManagerProvider, transactionRepositoryProvider));
    // Terminal depends on the listener proxy, the session and the connection token manager.
    // Through the session it reaches every adapter and the whole BBPOS graph.
    this.terminalProvider = xk.b_2.b(Terminal_Factory.create(provideProxyTerminalListenerProxyProvider, terminalSessionProvider, connectionTokenManagerProvider));
    this.provideTraceFactoryProvider = xk.b_2.b(CoreLogModule_ProvideTraceFactoryFactory.create(provideClockProvider));
    // The flush delay and the device UUID below are not passed through xk.b_2.b.
    this.provideFlushDelayProvider = TerminalModule_ProvideFlushDelayFactory.create(terminalModuleParam);
    this.provideDeviceUuidProvider = LogModule_ProvideDeviceUuidFactory.create(provideApplicationInformationProvider);
    this.provideEnvironmentProvider$core_publishProvider = xk.b_2.b(TerminalModule_ProvideEnvironmentProvider$core_publishFactory.create(terminalModuleParam));
    this.provideServiceUrlProvider = GatorModule_ProvideServiceUrlProviderFactory.create(provideEnvironmentProvider$core_publishProvider);
    // This is the second request-context field, and it wraps the Plymouth context for the log
    // client. The first one, set earlier in this method, wraps the remote reader context for the
    // Jackrabbit client builder. The two are easy to swap by name.
    this.provideCrpcRequestContextProvider$core_publishProvider2 = xk.b_2.b(LogModule_ProvideCrpcRequestContextProvider$core_publishFactory.create(plymouthRequestContextProvider));
    // The Gator client's base URL follows the environment provider set by the terminal module,
    // unlike the Armada client, whose URL is fixed by its module.
    this.provideCrpcClientProvider = xk.b_2.b(GatorModule_ProvideCrpcClientFactory.create(provideOkHttpClientProvider, provideServiceUrlProvider, provideCrpcRequestContextProvider$core_publishProvider2, provideCrpcLogPointInterceptorProvider));
    this.provideGatorApiProvider = xk.b_2.b(GatorModule_ProvideGatorApiFactory.create(provideCrpcClientProvider));
    // The uploader combines the device UUID from application info, a log role from LogModule's
    // static factory, and the Gator API.
    this.deviceRoleLogUploaderProvider = xk.b_2.b(DeviceRoleLogUploader_Factory.create(provideDeviceUuidProvider, LogModule_ProvideLogRoleFactory.create(), provideGatorApiProvider));
    this.provideLogUploaderProvider = xk.b_2.b(LogModule_ProvideLogUploaderFactory.create(deviceRoleLogUploaderProvider));
    // The log flusher is the last piece wired. It depends on the flush delay from the terminal
    // module and the device-role uploader chain.
    this.provideLogFlusherProvider = xk.b_2.b(CoreLogModule_ProvideLogFlusherFactory.create(provideFlushDelayProvider, provideLogUploaderProvider));
  }

  @Override
  public ApiLevelValidator getApiLevelValidator() {
    return provideApiLevelValidatorProvider.get();
  }

  @Override
  public Clock getClock() {
    return provideClockProvider.get();
  }

  @Override
  public EventFactory getEventFactory() {
    return eventFactoryProvider.get();
  }

  @Override
  public LocationHandler getLocationHandler() {
    return locationHandlerProvider.get();
  }

  @Override
  public LocationServicesValidator getLocationValidator() {
    return provideLocationServicesValidatorProvider.get();
  }

  @Override
  public RootAccessDetector getRootAccessDetector() {
    return provideRootAccessDetectorProvider.get();
  }

  /**
   * The returned Terminal depends, through its session, on every provider field in this class
   * except the trace factory and the log chain.
   */
  @Override
  public Terminal getTerminal() {
    return terminalProvider.get();
  }

  @Override
  public TraceFactory getTraceFactory() {
    return provideTraceFactoryProvider.get();
  }

  /**
   * This returns the LogFlusher built from the flush delay and the uploader chain.
   */
  @Override
  public LogFlusher getTraceFlusher() {
    return provideLogFlusherProvider.get();
  }

  /**
   * Private, so it can only be reached through Builder.build. Build passes a non-null module for
   * every parameter except contextModule and terminalModule, which get no default.
   */
  private DaggerTerminalComponent(ApiLevelModule apiLevelModuleParam,
      ApplicationInfoModule applicationInfoModuleParam, BBPOSModule bBPOSModuleParam,
      ContextModule contextModuleParam, CotsModule cotsModuleParam,
      EmbeddedModule embeddedModuleParam, HandoffClientModule handoffClientModuleParam,
      IpReaderModule ipReaderModuleParam, LocationServicesModule locationServicesModuleParam,
      MainlandModule mainlandModuleParam, RootAccessModule rootAccessModuleParam,
      StorageModule storageModuleParam, TerminalModule terminalModuleParam,
      HttpModule httpModuleParam) {

    // The order matters: initialize2 reads fields that only initialize assigns.
    initialize(apiLevelModuleParam, applicationInfoModuleParam, bBPOSModuleParam, contextModuleParam, cotsModuleParam, embeddedModuleParam, handoffClientModuleParam, ipReaderModuleParam, locationServicesModuleParam, mainlandModuleParam, rootAccessModuleParam, storageModuleParam, terminalModuleParam, httpModuleParam);
    initialize2(apiLevelModuleParam, applicationInfoModuleParam, bBPOSModuleParam, contextModuleParam, cotsModuleParam, embeddedModuleParam, handoffClientModuleParam, ipReaderModuleParam, locationServicesModuleParam, mainlandModuleParam, rootAccessModuleParam, storageModuleParam, terminalModuleParam, httpModuleParam);
  }

  /**
   * A builder for {@link TerminalComponent}.
   */
  public static final class Builder {
    private ApiLevelModule apiLevelModule;

    private ApplicationInfoModule applicationInfoModule;

    private BBPOSModule bBPOSModule;

    private ContextModule contextModule;

    private CotsModule cotsModule;

    private EmbeddedModule embeddedModule;

    private HandoffClientModule handoffClientModule;

    private IpReaderModule ipReaderModule;

    private LocationServicesModule locationServicesModule;

    private MainlandModule mainlandModule;

    private RootAccessModule rootAccessModule;

    private StorageModule storageModule;

    private TerminalModule terminalModule;

    private HttpModule httpModule;

    private Builder() {
    }

    /**
     * Each non-deprecated setter stores the value returned by e_2.b. Calling a setter twice keeps
     * the last value.
     */
    public Builder apiLevelModule(ApiLevelModule apiLevelModule) {
      this.apiLevelModule = e_2.b(apiLevelModule);
      return this;
    }

    /**
     * The argument goes to e_2.b and is then dropped. The component calls ArmadaModule's factories
     * without a module instance, so a module passed here has no effect on the graph.
     */
    @Deprecated
    public Builder armadaModule(ArmadaModule armadaModule) {
      e_2.b(armadaModule);
      return this;
    }

    public Builder applicationInfoModule(ApplicationInfoModule applicationInfoModule) {
      this.applicationInfoModule = e_2.b(applicationInfoModule);
      return this;
    }

    public Builder bBPOSModule(BBPOSModule bBPOSModule) {
      this.bBPOSModule = e_2.b(bBPOSModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = e_2.b(contextModule);
      return this;
    }

    public Builder cotsModule(CotsModule cotsModule) {
      this.cotsModule = e_2.b(cotsModule);
      return this;
    }

    public Builder embeddedModule(EmbeddedModule embeddedModule) {
      this.embeddedModule = e_2.b(embeddedModule);
      return this;
    }

    /**
     * As with the other deprecated setters, the module is never stored, and build never sees it.
     */
    @Deprecated
    public Builder encoderModule(EncoderModule encoderModule) {
      e_2.b(encoderModule);
      return this;
    }

    public Builder handoffClientModule(HandoffClientModule handoffClientModule) {
      this.handoffClientModule = e_2.b(handoffClientModule);
      return this;
    }

    public Builder ipReaderModule(IpReaderModule ipReaderModule) {
      this.ipReaderModule = e_2.b(ipReaderModule);
      return this;
    }

    public Builder locationServicesModule(LocationServicesModule locationServicesModule) {
      this.locationServicesModule = e_2.b(locationServicesModule);
      return this;
    }

    /**
     * Never stored. LogModule factories are called statically in the component, so this instance
     * has no effect.
     */
    @Deprecated
    public Builder logModule(LogModule logModule) {
      e_2.b(logModule);
      return this;
    }

    @Deprecated
    public Builder coreLogModule(CoreLogModule coreLogModule) {
      e_2.b(coreLogModule);
      return this;
    }

    /**
     * Never stored. The Gator factories take no module instance.
     */
    @Deprecated
    public Builder gatorModule(GatorModule gatorModule) {
      e_2.b(gatorModule);
      return this;
    }

    /**
     * Never stored. The Jackrabbit factories take no module instance.
     */
    @Deprecated
    public Builder jackrabbitModule(JackrabbitModule jackrabbitModule) {
      e_2.b(jackrabbitModule);
      return this;
    }

    public Builder mainlandModule(MainlandModule mainlandModule) {
      this.mainlandModule = e_2.b(mainlandModule);
      return this;
    }

    /**
     * Never stored. The random provider comes from RandomModule's static factory.
     */
    @Deprecated
    public Builder randomModule(RandomModule randomModule) {
      e_2.b(randomModule);
      return this;
    }

    @Deprecated
    public Builder coreTransactionModule(CoreTransactionModule coreTransactionModule) {
      e_2.b(coreTransactionModule);
      return this;
    }

    public Builder rootAccessModule(RootAccessModule rootAccessModule) {
      this.rootAccessModule = e_2.b(rootAccessModule);
      return this;
    }

    /**
     * Never stored. Scheduling factories are created inline without a module.
     */
    @Deprecated
    public Builder schedulingModule(SchedulingModule schedulingModule) {
      e_2.b(schedulingModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = e_2.b(storageModule);
      return this;
    }

    public Builder terminalModule(TerminalModule terminalModule) {
      this.terminalModule = e_2.b(terminalModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = e_2.b(httpModule);
      return this;
    }

    /**
     * Never stored. The clock comes from TimeModule's static factory.
     */
    @Deprecated
    public Builder timeModule(TimeModule timeModule) {
      e_2.b(timeModule);
      return this;
    }

    @Deprecated
    public Builder deviceInfoModule(DeviceInfoModule deviceInfoModule) {
      e_2.b(deviceInfoModule);
      return this;
    }

    @Deprecated
    public Builder readerControllerModule(ReaderControllerModule readerControllerModule) {
      e_2.b(readerControllerModule);
      return this;
    }

    @Deprecated
    public Builder readerUpdateModule(ReaderUpdateModule readerUpdateModule) {
      e_2.b(readerUpdateModule);
      return this;
    }

    /**
     * Returns a new {@link TerminalComponent} built from the arguments set.
     */
    public TerminalComponent build() {
      // A module left unset falls back to a new instance built with no arguments. The exceptions
      // are contextModule and terminalModule, which have no default.
      if (apiLevelModule == null) {
        this.apiLevelModule = new ApiLevelModule();
      }
      if (applicationInfoModule == null) {
        this.applicationInfoModule = new ApplicationInfoModule();
      }
      if (bBPOSModule == null) {
        this.bBPOSModule = new BBPOSModule();
      }
      // No default instance is created for contextModule. The field as set by the caller goes
      // straight to e_2.a.
      e_2.a(contextModule, ContextModule.class);
      if (cotsModule == null) {
        this.cotsModule = new CotsModule();
      }
      if (embeddedModule == null) {
        this.embeddedModule = new EmbeddedModule();
      }
      if (handoffClientModule == null) {
        this.handoffClientModule = new HandoffClientModule();
      }
      if (ipReaderModule == null) {
        this.ipReaderModule = new IpReaderModule();
      }
      if (locationServicesModule == null) {
        this.locationServicesModule = new LocationServicesModule();
      }
      if (mainlandModule == null) {
        this.mainlandModule = new MainlandModule();
      }
      if (rootAccessModule == null) {
        this.rootAccessModule = new RootAccessModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      // Like contextModule, terminalModule gets no default here. It supplies the listener, token
      // provider, executors and adapter choices used throughout the graph.
      e_2.a(terminalModule, TerminalModule.class);
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      // The arguments must follow the constructor's parameter order. Several modules share no type
      // with their neighbours, but the order is still fixed.
      return new DaggerTerminalComponent(apiLevelModule, applicationInfoModule, bBPOSModule, contextModule, cotsModule, embeddedModule, handoffClientModule, ipReaderModule, locationServicesModule, mainlandModule, rootAccessModule, storageModule, terminalModule, httpModule);
    }
  }
}
