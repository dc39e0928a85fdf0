/*
 * Builds and holds the SDK's object graph as one component. The Builder collects module instances,
 * the private constructor runs initialize and then initialize2, and those two methods fill one
 * Provider field per binding in dependency order. Most fields wrap their factory in
 * DoubleCheck.provider, so the object is built on its first get() and then shared by every
 * consumer inside this component. Two DelegateFactory fields close a cycle that runs from the
 * reader controller through the device controllers and the transaction listener back to itself.
 * The public getters only call get() on a field, so the bound objects are built on demand when a
 * getter first asks for them.
 */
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

import kotlinx.coroutines.CoroutineDispatcher;

import io.reactivex.Scheduler;

import java.util.concurrent.ExecutorService;

import kotlin.random.Random;

import okhttp3.OkHttpClient;

import com.scottyab.rootbeer.RootBeer;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.DelegateFactory;

/**
 * Implements TerminalComponent by keeping a Provider field for each binding. Each Builder.build
 * call creates a new instance with its own DoubleCheck caches, so an object cached in one
 * component is not looked up by another component built later.
 */
public final class DaggerTerminalComponent implements TerminalComponent {
  /**
   * The Provider fields are not final because they are assigned inside initialize and initialize2,
   * and Java lets a final instance field be assigned only at its declaration, in an initializer
   * block or in a constructor. Each field is assigned once during construction and only read after
   * that.
   */
  private Provider<AccountSelectionHandler> accountSelectionHandlerProvider;

  private Provider<ApiClient> apiClientProvider;

  private Provider<ApiLogPointInterceptor> apiLogPointInterceptorProvider;

  private Provider<ApiRequestFactory> apiRequestFactoryProvider;

  private Provider<ApplicationSelectionHandler> applicationSelectionHandlerProvider;

  private Provider<ArmadaIngester> armadaIngesterProvider;

  private Provider<BBPOSApplicator> bBPOSApplicatorProvider;

  private Provider<BBPOSBluetoothDiscoveryController> bBPOSBluetoothDiscoveryControllerProvider;

  private Provider<BBPOSDeviceOtaController> bBPOSDeviceOtaControllerProvider;

  private Provider<BBPOSOtaListener> bBPOSOtaListenerProvider;

  private Provider<BBPOSReaderConfigurationUpdateController> bBPOSReaderConfigurationUpdateControllerProvider;

  private Provider<BBPOSReaderConnectionController> bBPOSReaderConnectionControllerProvider;

  private Provider<BBPOSReaderController> bBPOSReaderControllerProvider;

  private Provider<BBPOSReaderInfoController> bBPOSReaderInfoControllerProvider;

  private Provider<BBPOSReaderUpdateController> bBPOSReaderUpdateControllerProvider;

  private Provider<BBPOSTransactionListener> bBPOSTransactionListenerProvider;

  private Provider<BbposAdapter> bbposAdapterProvider;

  private Provider<BluetoothBondStateReceiverManager> bluetoothBondStateReceiverManagerProvider;

  private Provider<CanceledKernelInterface> canceledKernelInterfaceProvider;

  private Provider<CancelledHandler> cancelledHandlerProvider;

  private Provider<ChargeAttemptManager> chargeAttemptManagerProvider;

  private Provider<ChargeAttemptSummaryHandler> chargeAttemptSummaryHandlerProvider;

  private Provider<CheckForUpdateHandler> checkForUpdateHandlerProvider;

  private Provider<CollectHandler> collectHandlerProvider;

  private Provider<CollectPaymentPresentHandler> collectPaymentPresentHandlerProvider;

  private Provider<CombinedKernelInterface> combinedKernelInterfaceProvider;

  private Provider<ConfigurationHandler> configurationHandlerProvider;

  private Provider<ConnectHandler> connectHandlerProvider;

  private Provider<ConnectionManager> connectionManagerProvider;

  private Provider<ConnectionTokenManager> connectionTokenManagerProvider;

  private Provider<CrpcLogPointInterceptor> crpcLogPointInterceptorProvider;

  private Provider<DeviceRoleLogUploader> deviceRoleLogUploaderProvider;

  private Provider<DirectResourceRepository> directResourceRepositoryProvider;

  private Provider<DisconnectHandler> disconnectHandlerProvider;

  private Provider<DiscoveryHandler> discoveryHandlerProvider;

  private Provider<EmptyHandler> emptyHandlerProvider;

  private Provider<EventFactory> eventFactoryProvider;

  private Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  private Provider<InstallUpdatesHandler> installUpdatesHandlerProvider;

  private Provider<JackRabbitApiRequestFactory> jackRabbitApiRequestFactoryProvider;

  private Provider<KernelController> kernelControllerProvider;

  private Provider<LanguageSelectionHandler> languageSelectionHandlerProvider;

  private Provider<LocationHandler> locationHandlerProvider;

  private Provider<MainlandIdempotencyGenerator> mainlandIdempotencyGeneratorProvider;

  private Provider<PaymentCompleteHandler> paymentCompleteHandlerProvider;

  private Provider<PaymentProcessingHandler> paymentProcessingHandlerProvider;

  private Provider<PlymouthRequestContextProvider> plymouthRequestContextProvider;

  private Provider<ApiLevelValidator> provideApiLevelValidatorProvider;

  private Provider<CustomRestInterceptor> provideApiLogPointInterceptorProvider;

  private Provider<ApplicationInformation> provideApplicationInformationProvider;

  private Provider<ArmadaApi> provideArmadaApi$core_publishProvider;

  private Provider<AuthenticatedRestClient> provideAuthenticatedRestClientProvider;

  private Provider<BBDeviceController> provideBBDeviceControllerProvider;

  private Provider<BBDeviceOTAController> provideBBDeviceOTAControllerProvider;

  private Provider<BBPOSDeviceController> provideBBPOSDeviceControllerProvider;

  private Provider<BluetoothAdapter> provideBluetoothAdapterProvider;

  private Provider<BluetoothLeScanner> provideBluetoothLeScannerProvider;

  private Provider<Clock> provideClockProvider;

  private Provider<ReaderConfigurationUpdateController> provideConfigurationUpdateControllerProvider;

  private Provider<ConnectionTokenProvider> provideConnectionTokenProvider;

  private Provider<Context> provideContextProvider;

  /**
   * Typed as Object. The only reader of this binding is the COTS proxy adapter factory, which
   * receives it with this element type.
   */
  private Provider<Object> provideCotsAdapterProvider;

  private Provider<CotsProxyAdapter> provideCotsProxyAdapterProvider;

  /**
   * The cRPC client behind the Armada API. It is a different binding from
   * provideCrpcClientProvider, which serves the Gator API, and each gets its own service URL and
   * request context.
   */
  private Provider<CrpcClient> provideCrpcClient$core_publishProvider;

  private Provider<CrpcClient.Builder> provideCrpcClientBuilderProvider;

  /**
   * The cRPC client behind the Gator API. Its service URL comes from the environment provider, and
   * its request context comes through LogModule.
   */
  private Provider<CrpcClient> provideCrpcClientProvider;

  private Provider<CustomCrpcInterceptor> provideCrpcLogPointInterceptorProvider;

  /**
   * Request context for the Jackrabbit client builder. It wraps
   * remoteReaderRequestContextProvider.
   */
  private Provider<CrpcClient.CrpcRequestContextProvider> provideCrpcRequestContextProvider$core_publishProvider;

  /**
   * The same type as the field above, but it wraps plymouthRequestContextProvider for the Gator
   * client. Both fields have identical generic types, so the compiler would not catch it if the
   * two were swapped in a create call.
   */
  private Provider<CrpcClient.CrpcRequestContextProvider> provideCrpcRequestContextProvider$core_publishProvider2;

  private Provider<CurrentActivityTracker> provideCurrentActivityTrackerProvider;

  private Provider<DeviceInfoRepository> provideDeviceInfoRepositoryProvider;

  /**
   * Device UUID for the device role log uploader. It shares the type Provider<String> with
   * provideMainlandUrlProvider, so passing one where the other belongs would still compile.
   */
  private Provider<String> provideDeviceUuidProvider;

  private Provider<DiscoveryController> provideDiscoveryControllerProvider;

  /**
   * Adapter for embedded readers, built from the context alone. provideProxyAdapterProvider has
   * the same type and receives this one among its six adapter inputs.
   */
  private Provider<Adapter> provideEmbeddedAdapterProvider;

  private Provider<EnvironmentProvider> provideEnvironmentProvider$core_publishProvider;

  /**
   * A Kotlin Function0 returning a Long, taken from the terminal module and read only by the
   * connection token manager.
   */
  private Provider<kotlin.jvm.functions.Function0<Long>> provideEpochProvider;

  /**
   * Delay handed to the log flusher. It is unscoped, so each get() goes back to the terminal
   * module.
   */
  private Provider<Long> provideFlushDelayProvider;

  private Provider<GatorApi> provideGatorApiProvider;

  private Provider<RemoteReaderController> provideHandoffReaderControllerProvider;

  private Provider<IpReaderController> provideIpReaderControllerProvider;

  private Provider<CrpcServiceResolver<JackRabbitApi>> provideJackrabbitApiResolverProvider;

  /**
   * Written fully qualified because two KernelController types meet here. This field holds the
   * hardware-layer type, and kernelControllerProvider holds the imported BBPOS-layer type that
   * this binding is built from.
   */
  private Provider<com.stripe.core.hardware.emv.KernelController> provideKernelControllerProvider;

  private Provider<LocationServicesValidator> provideLocationServicesValidatorProvider;

  private Provider<LogFlusher> provideLogFlusherProvider;

  private Provider<LogUploader> provideLogUploaderProvider;

  private Provider<String> provideMainlandUrlProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<PlatformDeviceInfo> providePlatformDeviceInfoProvider;

  private Provider<Adapter> provideProxyAdapterProvider;

  private Provider<ProxyRemoteReaderController> provideProxyRemoteReaderControllerProvider;

  private Provider<ProxyResourceRepository> provideProxyResourceRepositoryProvider;

  private Provider<ProxyTerminalListener> provideProxyTerminalListenerProxyProvider;

  private Provider<Random> provideRandomProvider;

  private Provider<ReaderConnectionController> provideReaderConnectionInterfaceProvider;

  private Provider<ReaderController> provideReaderControllerProvider;

  private Provider<ReaderInfoController> provideReaderInfoInterfaceProvider;

  private Provider<Reader> provideReaderProvider;

  private Provider<ReaderUpdateListener> provideReaderUpdateListenerProvider;

  private Provider<RemoteReaderAdapter> provideRemoteReaderAdapterProvider;

  private Provider<RestClient> provideRestClientProvider;

  private Provider<RootAccessDetector> provideRootAccessDetectorProvider;

  private Provider<RootBeer> provideRootBeerProvider;

  private Provider<CrpcClient.BaseUrlProvider> provideServiceUrlProvider;

  private Provider<SharedPrefs> provideSharedPrefsProvider;

  /**
   * Executor read only by the connection token manager. provideTransactionExecutorProvider is a
   * separate binding of the same type, and both come from the terminal module.
   */
  private Provider<ExecutorService> provideSingleThreadExecutorServiceProvider;

  private Provider<TerminalListener> provideTerminalListenerProvider;

  private Provider<TraceFactory> provideTraceFactoryProvider;

  /**
   * The single source of both the transaction scheduler and the update dispatcher.
   */
  private Provider<ExecutorService> provideTransactionExecutorProvider;

  private Provider<TransactionManager> provideTransactionManagerProvider;

  /**
   * Built from the transaction executor. It is also the input of the update scheduler and is
   * passed straight to the BBPOS adapter.
   */
  private Provider<Scheduler> provideTransactionSchedulerProvider;

  private Provider<ReaderUpdateController> provideUpdateControllerProvider;

  private Provider<CoroutineDispatcher> provideUpdateDispatcherProvider;

  /**
   * Derived from the transaction scheduler and read only by the BBPOS applicator.
   */
  private Provider<Scheduler> provideUpdateSchedulerProvider;

  private Provider<UserAgent> provideUserAgentProvider;

  private Provider<QuickKernelAutomator> quickKernelAutomatorProvider;

  private Provider<ReactiveConfigurationListener> reactiveConfigurationListenerProvider;

  private Provider<ReactiveEmvTransactionListener> reactiveEmvTransactionListenerProvider;

  private Provider<ReactiveMagstripeTransactionListener> reactiveMagstripeTransactionListenerProvider;

  private Provider<ReactiveReaderStatusListener> reactiveReaderStatusListenerProvider;

  private Provider<ReactiveReaderUpdateListener> reactiveReaderUpdateListenerProvider;

  private Provider<ReaderInfoHandler> readerInfoHandlerProvider;

  private Provider<ReaderPlatformDeviceInfo> readerPlatformDeviceInfoProvider;

  private Provider<RemoteReaderRequestContextProvider> remoteReaderRequestContextProvider;

  private Provider<RemoteReaderResourceRepository> remoteReaderResourceRepositoryProvider;

  private Provider<RemoveHandler> removeHandlerProvider;

  private Provider<SdkSharedPrefs> sdkSharedPrefsProvider;

  private Provider<SessionTokenManager> sessionTokenManagerProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<SimulatedBbposAdapter> simulatedBbposAdapterProvider;

  private Provider<SimulatedIpAdapter> simulatedIpAdapterProvider;

  private Provider<Terminal> terminalProvider;

  private Provider<TerminalSession> terminalSessionProvider;

  private Provider<TerminalStatusManager> terminalStatusManagerProvider;

  private Provider<TraditionalKernelAutomator> traditionalKernelAutomatorProvider;

  private Provider<TransactionRepository> transactionRepositoryProvider;

  private Provider<TransactionStateMachine> transactionStateMachineProvider;

  private Provider<UpdateClient> updateClientProvider;

  private Provider<UpdateInstaller> updateInstallerProvider;

  private Provider<UpdateManager> updateManagerProvider;

  private final DaggerTerminalComponent terminalComponent = this;

  /**
   * Returns a new builder for {@link TerminalComponent}.
   */
  public static Builder builder() {
    // Each call returns a new Builder whose module fields all start as null.
    return new Builder();
  }

  /**
   * Wires the first part of the graph. Each create call copies the Provider references it is given
   * at that moment, so a field must be assigned before any later line passes it; a field passed
   * too early would reach its factory as null. For example, eventFactoryProvider is built from
   * provideClockProvider only after the clock field is assigned. No get() runs anywhere in this
   * method, which is what allows the two DelegateFactory fields to stay empty until their
   * setDelegate calls.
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
    // One cached Context feeds many bindings. Among them are the API level and location services
    // validators, RootBeer, application information, the location handler, shared prefs, the
    // BBDevice and OTA controllers, the Bluetooth bond receiver manager and the COTS, embedded and
    // handoff bindings.
    this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));
    this.provideApiLevelValidatorProvider = DoubleCheck.provider(ApiLevelModule_ProvideApiLevelValidatorFactory.create(apiLevelModuleParam, provideContextProvider));
    // TimeModule's factory takes no module instance, so a TimeModule given to the builder is never
    // consulted. This one Clock is shared by the event factory, trace factory, idempotency
    // generator, reader controller, Bluetooth discovery controller and both simulated adapters.
    this.provideClockProvider = DoubleCheck.provider(TimeModule_ProvideClockFactory.create());
    this.eventFactoryProvider = DoubleCheck.provider(EventFactory_Factory.create(provideClockProvider));
    this.provideLocationServicesValidatorProvider = DoubleCheck.provider(LocationServicesModule_ProvideLocationServicesValidatorFactory.create(locationServicesModuleParam, provideContextProvider));
    this.provideRootBeerProvider = DoubleCheck.provider(RootAccessModule_ProvideRootBeerFactory.create(rootAccessModuleParam, provideContextProvider));
    // The detector reads the RootBeer binding assigned just above and nothing else. It is exposed
    // through getRootAccessDetector.
    this.provideRootAccessDetectorProvider = DoubleCheck.provider(RootAccessModule_ProvideRootAccessDetectorFactory.create(rootAccessModuleParam, provideRootBeerProvider));
    // The terminal module supplies two listener bindings. This ProxyTerminalListener goes only to
    // Terminal, while the TerminalListener assigned a few lines below goes only to the status
    // manager.
    this.provideProxyTerminalListenerProxyProvider = DoubleCheck.provider(TerminalModule_ProvideProxyTerminalListenerProxyFactory.create(terminalModuleParam));
    this.provideApplicationInformationProvider = DoubleCheck.provider(ApplicationInfoModule_ProvideApplicationInformationFactory.create(applicationInfoModuleParam, provideContextProvider));
    this.locationHandlerProvider = DoubleCheck.provider(LocationHandler_Factory.create(provideContextProvider));
    this.provideTerminalListenerProvider = DoubleCheck.provider(TerminalModule_ProvideTerminalListenerFactory.create(terminalModuleParam));
    // Built from the caller's TerminalListener. The request factory, reader platform info, both
    // request context providers, the reader binding, the adapters, the resource repositories and
    // the session all read this one cached instance.
    this.terminalStatusManagerProvider = DoubleCheck.provider(TerminalStatusManager_Factory.create(provideTerminalListenerProvider));
    // The request factory combines context, application information, location handler and status
    // manager. ApiClient and the handoff reader controller both read it through this field.
    this.apiRequestFactoryProvider = DoubleCheck.provider(ApiRequestFactory_Factory.create(provideContextProvider, provideApplicationInformationProvider, locationHandlerProvider, terminalStatusManagerProvider));
    // One cached OkHttpClient from the HTTP module is handed to five consumers: the mainland REST
    // client, the Armada and Gator cRPC clients, the Jackrabbit client builder and the update
    // client.
    this.provideOkHttpClientProvider = DoubleCheck.provider(HttpModule_ProvideOkHttpClientFactory.create(httpModuleParam));
    // Not passed through DoubleCheck.provider, and read only by the rest client below.
    this.provideMainlandUrlProvider = MainlandModule_ProvideMainlandUrlFactory.create(mainlandModuleParam);
    // Device information flows in three steps. The reader platform info reads the status manager,
    // ApplicationInfoModule exposes it as PlatformDeviceInfo, and DeviceInfoModule turns that into
    // the repository. The repository is then read by the idempotency generator, update client,
    // configuration handler and applicator.
    this.readerPlatformDeviceInfoProvider = DoubleCheck.provider(ReaderPlatformDeviceInfo_Factory.create(terminalStatusManagerProvider));
    this.providePlatformDeviceInfoProvider = DoubleCheck.provider(ApplicationInfoModule_ProvidePlatformDeviceInfoFactory.create(applicationInfoModuleParam, readerPlatformDeviceInfoProvider));
    this.provideDeviceInfoRepositoryProvider = DoubleCheck.provider(DeviceInfoModule_ProvideDeviceInfoRepositoryFactory.create(providePlatformDeviceInfoProvider));
    // RandomModule's factory also takes no module instance. The cached Random is read only by the
    // idempotency generator.
    this.provideRandomProvider = DoubleCheck.provider(RandomModule_ProvideRandomFactory.create());
    // Unscoped: each get() on this field builds a new generator from the shared clock, device info
    // repository and Random. Its only reader is the rest client factory.
    this.mainlandIdempotencyGeneratorProvider = MainlandIdempotencyGenerator_Factory.create(provideClockProvider, provideDeviceInfoRepositoryProvider, provideRandomProvider);
    // The log point interceptor is bound twice, once as its own class and once through LogModule
    // as the CustomRestInterceptor the rest client takes. The cRPC interceptor below follows the
    // same two-step pattern.
    this.apiLogPointInterceptorProvider = DoubleCheck.provider(ApiLogPointInterceptor_Factory.create());
    this.provideApiLogPointInterceptorProvider = DoubleCheck.provider(LogModule_ProvideApiLogPointInterceptorFactory.create(apiLogPointInterceptorProvider));
    // The rest client is not passed through DoubleCheck.provider. The authenticated client below wraps it
    // together with the user agent and the transaction repository.
    this.provideRestClientProvider = MainlandModule_ProvideRestClientFactory.create(mainlandModuleParam, provideOkHttpClientProvider, provideMainlandUrlProvider, mainlandIdempotencyGeneratorProvider, provideApiLogPointInterceptorProvider);
    // Unscoped, and read only by the authenticated rest client factory.
    this.provideUserAgentProvider = ApplicationInfoModule_ProvideUserAgentFactory.create(applicationInfoModuleParam, provideApplicationInformationProvider);
    // The IO scheduler factory is created inline instead of being kept in a field, and it is not
    // wrapped in DoubleCheck here. The configuration handler receives its own inline creation
    // further down.
    this.sdkSharedPrefsProvider = DoubleCheck.provider(SdkSharedPrefs_Factory.create(provideContextProvider, SchedulingModule_ProvideIoSchedulerFactory.create()));
    // The storage chain runs from the SDK prefs to the SharedPrefs binding. Both the settings
    // repository and the feature flag repository read that binding, and the transaction repository
    // reads settings in turn.
    this.provideSharedPrefsProvider = DoubleCheck.provider(StorageModule_ProvideSharedPrefsFactory.create(storageModuleParam, sdkSharedPrefsProvider));
    this.settingsRepositoryProvider = DoubleCheck.provider(SettingsRepository_Factory.create(provideSharedPrefsProvider));
    this.transactionRepositoryProvider = DoubleCheck.provider(TransactionRepository_Factory.create(settingsRepositoryProvider));
    // ApiClient and the transaction manager both take this cached instance, so both send requests
    // through the same authenticated client.
    this.provideAuthenticatedRestClientProvider = DoubleCheck.provider(CoreTransactionModule_ProvideAuthenticatedRestClientFactory.create(provideRestClientProvider, provideUserAgentProvider, transactionRepositoryProvider));
    this.apiClientProvider = DoubleCheck.provider(ApiClient_Factory.create(apiRequestFactoryProvider, provideAuthenticatedRestClientProvider));
    // Has no dependencies here. The one cached instance is held by the Plymouth context, the BBPOS
    // adapter, the COTS proxy adapter and the terminal session.
    this.sessionTokenManagerProvider = DoubleCheck.provider(SessionTokenManager_Factory.create());
    // Combines the session token manager, application information and status manager. The Armada
    // client uses it directly, and the Gator client receives it wrapped by LogModule.
    this.plymouthRequestContextProvider = DoubleCheck.provider(PlymouthRequestContextProvider_Factory.create(sessionTokenManagerProvider, provideApplicationInformationProvider, terminalStatusManagerProvider));
    this.crpcLogPointInterceptorProvider = DoubleCheck.provider(CrpcLogPointInterceptor_Factory.create());
    this.provideCrpcLogPointInterceptorProvider = DoubleCheck.provider(LogModule_ProvideCrpcLogPointInterceptorFactory.create(crpcLogPointInterceptorProvider));
    // The service URL factory is created inline and not kept in a field. This client is the only
    // input of the Armada API binding below.
    this.provideCrpcClient$core_publishProvider = DoubleCheck.provider(ArmadaModule_ProvideCrpcClient$core_publishFactory.create(provideOkHttpClientProvider, ArmadaModule_ProvideServiceUrl$core_publishFactory.create(), plymouthRequestContextProvider, provideCrpcLogPointInterceptorProvider));
    this.provideArmadaApi$core_publishProvider = DoubleCheck.provider(ArmadaModule_ProvideArmadaApi$core_publishFactory.create(provideCrpcClient$core_publishProvider));
    this.featureFlagsRepositoryProvider = DoubleCheck.provider(FeatureFlagsRepository_Factory.create(provideSharedPrefsProvider));
    // Reads the Armada API, HTTP client, device info and feature flags. The Armada ingester and
    // the BBPOS adapter share this one cached instance.
    this.updateClientProvider = DoubleCheck.provider(UpdateClient_Factory.create(provideArmadaApi$core_publishProvider, provideOkHttpClientProvider, provideDeviceInfoRepositoryProvider, featureFlagsRepositoryProvider));
    // The connection token manager combines three terminal-module bindings: the caller's
    // connection token provider, an epoch function and a single-thread executor. None of the three
    // is read anywhere else in this component.
    this.provideConnectionTokenProvider = DoubleCheck.provider(TerminalModule_ProvideConnectionTokenProviderFactory.create(terminalModuleParam));
    this.provideEpochProvider = DoubleCheck.provider(TerminalModule_ProvideEpochProviderFactory.create(terminalModuleParam));
    this.provideSingleThreadExecutorServiceProvider = DoubleCheck.provider(TerminalModule_ProvideSingleThreadExecutorServiceFactory.create(terminalModuleParam));
    this.connectionTokenManagerProvider = DoubleCheck.provider(ConnectionTokenManager_Factory.create(provideConnectionTokenProvider, provideEpochProvider, provideSingleThreadExecutorServiceProvider));
    // The scheduler is built from the executor assigned just above. The update dispatcher and
    // update scheduler further down are derived from these two, so any reordering must still
    // assign the executor first.
    this.provideTransactionExecutorProvider = DoubleCheck.provider(TerminalModule_ProvideTransactionExecutorFactory.create(terminalModuleParam));
    this.provideTransactionSchedulerProvider = DoubleCheck.provider(TerminalModule_ProvideTransactionSchedulerFactory.create(terminalModuleParam, provideTransactionExecutorProvider));
    // The connection manager, transaction manager and update manager are read only by the BBPOS
    // adapter. Of the three, only the transaction manager has an input, the authenticated rest
    // client.
    this.connectionManagerProvider = DoubleCheck.provider(ConnectionManager_Factory.create());
    this.provideTransactionManagerProvider = DoubleCheck.provider(CoreTransactionModule_ProvideTransactionManagerFactory.create(provideAuthenticatedRestClientProvider));
    this.updateManagerProvider = DoubleCheck.provider(UpdateManager_Factory.create());
    // The five reactive listeners take no dependencies and are each cached once. The same
    // instances go to the transaction listener, kernel automators, configuration handler, update
    // listener binding, applicator, discovery controller, payment complete handler and BBPOS
    // adapter, so all of these hold the same listener objects.
    this.reactiveConfigurationListenerProvider = DoubleCheck.provider(ReactiveConfigurationListener_Factory.create());
    this.reactiveEmvTransactionListenerProvider = DoubleCheck.provider(ReactiveEmvTransactionListener_Factory.create());
    this.reactiveMagstripeTransactionListenerProvider = DoubleCheck.provider(ReactiveMagstripeTransactionListener_Factory.create());
    this.reactiveReaderStatusListenerProvider = DoubleCheck.provider(ReactiveReaderStatusListener_Factory.create());
    this.reactiveReaderUpdateListenerProvider = DoubleCheck.provider(ReactiveReaderUpdateListener_Factory.create());
    // Both update bindings come from the transaction bindings. The dispatcher is built from the
    // executor, and the update scheduler is built from the transaction scheduler.
    this.provideUpdateDispatcherProvider = DoubleCheck.provider(TerminalModule_ProvideUpdateDispatcherFactory.create(terminalModuleParam, provideTransactionExecutorProvider));
    this.provideUpdateSchedulerProvider = DoubleCheck.provider(TerminalModule_ProvideUpdateSchedulerFactory.create(terminalModuleParam, provideTransactionSchedulerProvider));
    // Not passed through DoubleCheck.provider. The reader comes from the terminal module through the status
    // manager and is shared by the transaction listener, all three kernel automators, the
    // applicator and the Armada ingester.
    this.provideReaderProvider = TerminalModule_ProvideReaderFactory.create(terminalModuleParam, terminalStatusManagerProvider);
    // Delegates break the cycle between the reader controller, the kernel interface and the transaction listener.
    this.bBPOSReaderControllerProvider = new DelegateFactory<>();
    // This field's delegate is set further down, once the quick, traditional and canceled
    // automators exist. A DelegateFactory throws IllegalStateException if get() is called before
    // its delegate is set.
    this.combinedKernelInterfaceProvider = new DelegateFactory<>();
    // The listener receives the two objects created just above before anything is attached to
    // them. Any reordering that builds the listener after their DelegateFactory.setDelegate calls would need the
    // reader controller and kernel interface to exist first, which the cycle does not allow.
    this.bBPOSTransactionListenerProvider = DoubleCheck.provider(BBPOSTransactionListener_Factory.create(bBPOSReaderControllerProvider, (Provider) reactiveMagstripeTransactionListenerProvider, combinedKernelInterfaceProvider, (Provider) reactiveConfigurationListenerProvider, (Provider) reactiveReaderStatusListenerProvider, provideReaderProvider));
    // This line starts the device side of the cycle. The BBDevice controller needs the transaction
    // listener, the BBPOS device controller needs the BBDevice controller, the kernel controller
    // needs the BBPOS device controller, and the automators need the kernel controller. All of
    // this must exist before the combined interface and the reader controller can receive their
    // delegates.
    this.provideBBDeviceControllerProvider = DoubleCheck.provider(BBPOSModule_ProvideBBDeviceControllerFactory.create(bBPOSModuleParam, provideContextProvider, bBPOSTransactionListenerProvider));
    this.provideBBPOSDeviceControllerProvider = DoubleCheck.provider(BBPOSModule_ProvideBBPOSDeviceControllerFactory.create(bBPOSModuleParam, provideBBDeviceControllerProvider));
    this.kernelControllerProvider = DoubleCheck.provider(KernelController_Factory.create(provideBBPOSDeviceControllerProvider));
    // BBPOSModule exposes the BBPOS-layer kernel controller as the hardware-layer KernelController
    // type, which is the type all three automators take.
    this.provideKernelControllerProvider = DoubleCheck.provider(BBPOSModule_ProvideKernelControllerFactory.create(bBPOSModuleParam, kernelControllerProvider));
    // Unlike most fields here, this one is not passed through DoubleCheck.provider, and neither are the
    // traditional and canceled variants. They reach the rest of the graph only as arguments to the
    // combined kernel interface.
    this.quickKernelAutomatorProvider = QuickKernelAutomator_Factory.create(provideKernelControllerProvider, (Provider) reactiveEmvTransactionListenerProvider, provideReaderProvider);
    this.traditionalKernelAutomatorProvider = TraditionalKernelAutomator_Factory.create(provideKernelControllerProvider, (Provider) reactiveEmvTransactionListenerProvider, provideReaderProvider);
    this.canceledKernelInterfaceProvider = CanceledKernelInterface_Factory.create(provideKernelControllerProvider, (Provider) reactiveEmvTransactionListenerProvider, provideReaderProvider);
    // Closes the first loop. The combined interface, cached through DoubleCheck, becomes the
    // delegate, so the transaction listener and the reader controller see the same instance. A
    // DelegateFactory accepts only one setDelegate call and throws on a second.
    DelegateFactory.setDelegate(combinedKernelInterfaceProvider, DoubleCheck.provider(CombinedKernelInterface_Factory.create((Provider) quickKernelAutomatorProvider, (Provider) traditionalKernelAutomatorProvider, (Provider) canceledKernelInterfaceProvider)));
    // The reactive update listener is exposed as a ReaderUpdateListener. That binding feeds the
    // OTA listener and the BBPOS update controller.
    this.provideReaderUpdateListenerProvider = DoubleCheck.provider(ReaderUpdateModule_ProvideReaderUpdateListenerFactory.create(reactiveReaderUpdateListenerProvider));
    this.bBPOSOtaListenerProvider = DoubleCheck.provider(BBPOSOtaListener_Factory.create(provideReaderUpdateListenerProvider));
    // Needs the BBDevice controller as well, so it is built after the device side of the cycle. It
    // and the BBPOS update controller share the one OTA listener.
    this.provideBBDeviceOTAControllerProvider = DoubleCheck.provider(BBPOSModule_ProvideBBDeviceOTAControllerFactory.create(bBPOSModuleParam, provideContextProvider, bBPOSOtaListenerProvider, provideBBDeviceControllerProvider));
    this.bBPOSDeviceOtaControllerProvider = DoubleCheck.provider(BBPOSDeviceOtaController_Factory.create(provideBBDeviceOTAControllerProvider));
    // Combines the device controller and the OTA controller. It is an input of the reader
    // controller, so it must be assigned before that controller's setDelegate call.
    this.bBPOSReaderConnectionControllerProvider = DoubleCheck.provider(BBPOSReaderConnectionController_Factory.create(provideBBPOSDeviceControllerProvider, bBPOSDeviceOtaControllerProvider));
    this.bBPOSReaderInfoControllerProvider = DoubleCheck.provider(BBPOSReaderInfoController_Factory.create(provideBBPOSDeviceControllerProvider));
    // Closes the second loop. After this, a get() on the delegate builds one BBPOSReaderController
    // from the combined interface, clock, device controller, connection controller and info
    // controller.
    DelegateFactory.setDelegate(bBPOSReaderControllerProvider, DoubleCheck.provider(BBPOSReaderController_Factory.create(combinedKernelInterfaceProvider, provideClockProvider, provideBBPOSDeviceControllerProvider, bBPOSReaderConnectionControllerProvider, bBPOSReaderInfoControllerProvider)));
    // The reader controller is exposed as a ReaderController, and that binding in turn yields the
    // info interface and the connection interface. The collect, present, connect, disconnect,
    // reader info, remove and cancel handlers all read this ReaderController binding.
    this.provideReaderControllerProvider = DoubleCheck.provider(BBPOSModule_ProvideReaderControllerFactory.create(bBPOSModuleParam, bBPOSReaderControllerProvider));
    this.provideReaderInfoInterfaceProvider = DoubleCheck.provider(ReaderControllerModule_ProvideReaderInfoInterfaceFactory.create(provideReaderControllerProvider));
    // The BBPOS configuration update controller is exposed as a
    // ReaderConfigurationUpdateController. The configuration handler and the check-for-update
    // handler both read that binding.
    this.bBPOSReaderConfigurationUpdateControllerProvider = DoubleCheck.provider(BBPOSReaderConfigurationUpdateController_Factory.create(provideBBPOSDeviceControllerProvider));
    this.provideConfigurationUpdateControllerProvider = DoubleCheck.provider(BBPOSModule_ProvideConfigurationUpdateControllerFactory.create(bBPOSModuleParam, bBPOSReaderConfigurationUpdateControllerProvider));
    // Read only by the BBPOS applicator. Like the SDK prefs, it receives an inline IO scheduler
    // factory.
    this.configurationHandlerProvider = DoubleCheck.provider(ConfigurationHandler_Factory.create(SchedulingModule_ProvideIoSchedulerFactory.create(), provideReaderInfoInterfaceProvider, provideConfigurationUpdateControllerProvider, provideDeviceInfoRepositoryProvider, reactiveConfigurationListenerProvider, reactiveReaderStatusListenerProvider));
    // The check-for-update handler reads this concrete BBPOS update controller directly, while the
    // applicator reads the ReaderUpdateController binding built from it on the next line.
    this.bBPOSReaderUpdateControllerProvider = DoubleCheck.provider(BBPOSReaderUpdateController_Factory.create(bBPOSDeviceOtaControllerProvider, provideReaderUpdateListenerProvider, bBPOSOtaListenerProvider));
    this.provideUpdateControllerProvider = DoubleCheck.provider(BBPOSModule_ProvideUpdateControllerFactory.create(bBPOSModuleParam, bBPOSReaderUpdateControllerProvider));
    this.provideReaderConnectionInterfaceProvider = DoubleCheck.provider(ReaderControllerModule_ProvideReaderConnectionInterfaceFactory.create(provideReaderControllerProvider));
    // Not passed through DoubleCheck.provider, and read only by the update installer. It uses an inline IO
    // dispatcher and the update scheduler, not the transaction scheduler directly.
    this.bBPOSApplicatorProvider = BBPOSApplicator_Factory.create(SchedulingModule_ProvideIoDispatcherFactory.create(), provideUpdateSchedulerProvider, provideReaderProvider, reactiveReaderUpdateListenerProvider, reactiveReaderStatusListenerProvider, configurationHandlerProvider, provideUpdateControllerProvider, provideReaderConnectionInterfaceProvider, provideDeviceInfoRepositoryProvider);
    // The ingester and the applicator are the two inputs of the update installer besides the
    // dispatcher. The installer is cached, so the install handler, cancel handler and BBPOS
    // adapter share one instance.
    this.armadaIngesterProvider = DoubleCheck.provider(ArmadaIngester_Factory.create(updateClientProvider, provideReaderProvider, featureFlagsRepositoryProvider));
    this.updateInstallerProvider = DoubleCheck.provider(UpdateInstaller_Factory.create(provideUpdateDispatcherProvider, bBPOSApplicatorProvider, armadaIngesterProvider));
    // These are handlers for the transaction state machine. The empty handler, like the payment
    // processing and selection handlers, takes no dependencies.
    this.emptyHandlerProvider = DoubleCheck.provider(EmptyHandler_Factory.create());
    this.checkForUpdateHandlerProvider = DoubleCheck.provider(CheckForUpdateHandler_Factory.create(provideConfigurationUpdateControllerProvider, bBPOSReaderUpdateControllerProvider, featureFlagsRepositoryProvider));
    this.collectHandlerProvider = DoubleCheck.provider(CollectHandler_Factory.create(provideReaderControllerProvider));
    this.collectPaymentPresentHandlerProvider = DoubleCheck.provider(CollectPaymentPresentHandler_Factory.create(provideReaderControllerProvider));
    this.connectHandlerProvider = DoubleCheck.provider(ConnectHandler_Factory.create(provideReaderControllerProvider));
    this.disconnectHandlerProvider = DoubleCheck.provider(DisconnectHandler_Factory.create(provideReaderControllerProvider));
    // The BBPOS module supplies the Bluetooth adapter with no other input. Its only reader is the
    // LE scanner binding below.
    this.provideBluetoothAdapterProvider = DoubleCheck.provider(BBPOSModule_ProvideBluetoothAdapterFactory.create(bBPOSModuleParam));
    // Not passed through DoubleCheck.provider. The LE scanner is derived from the Bluetooth adapter field,
    // which must be assigned first.
    this.provideBluetoothLeScannerProvider = BBPOSModule_ProvideBluetoothLeScannerFactory.create(bBPOSModuleParam, provideBluetoothAdapterProvider);
    // The raw (Provider) casts, used here and on other reactive listener arguments, turn off the
    // compiler's generic check for that argument. Each cast argument must be kept matching its
    // factory parameter by hand.
    this.bBPOSBluetoothDiscoveryControllerProvider = DoubleCheck.provider(BBPOSBluetoothDiscoveryController_Factory.create((Provider) reactiveReaderStatusListenerProvider, provideBluetoothLeScannerProvider, provideClockProvider));
    // The BBPOS discovery controller is exposed as a DiscoveryController. The discovery handler
    // and the cancel handler both read that binding.
    this.provideDiscoveryControllerProvider = DoubleCheck.provider(BBPOSModule_ProvideDiscoveryControllerFactory.create(bBPOSModuleParam, bBPOSBluetoothDiscoveryControllerProvider));
    this.discoveryHandlerProvider = DoubleCheck.provider(DiscoveryHandler_Factory.create(provideDiscoveryControllerProvider));
    // The install handler's only input is the cached update installer.
    this.installUpdatesHandlerProvider = DoubleCheck.provider(InstallUpdatesHandler_Factory.create(updateInstallerProvider));
    this.paymentProcessingHandlerProvider = DoubleCheck.provider(PaymentProcessingHandler_Factory.create());
    // The status listener reaches this handler through a raw Provider cast, so its type is not
    // checked by the compiler at this call.
    this.paymentCompleteHandlerProvider = DoubleCheck.provider(PaymentCompleteHandler_Factory.create((Provider) reactiveReaderStatusListenerProvider));
    this.applicationSelectionHandlerProvider = DoubleCheck.provider(ApplicationSelectionHandler_Factory.create());
    this.accountSelectionHandlerProvider = DoubleCheck.provider(AccountSelectionHandler_Factory.create());
  }

  /**
   * Continues the wiring and relies on fields that initialize has already assigned, such as
   * provideReaderControllerProvider, updateInstallerProvider and apiClientProvider. The same rule
   * holds inside this method: each field is assigned before any later create call reads it.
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
    this.languageSelectionHandlerProvider = DoubleCheck.provider(LanguageSelectionHandler_Factory.create());
    // The reader info and remove handlers read the ReaderController binding from initialize. The
    // language selection and charge attempt summary handlers take no dependencies.
    this.readerInfoHandlerProvider = DoubleCheck.provider(ReaderInfoHandler_Factory.create(provideReaderControllerProvider));
    this.removeHandlerProvider = DoubleCheck.provider(RemoveHandler_Factory.create(provideReaderControllerProvider));
    this.chargeAttemptSummaryHandlerProvider = DoubleCheck.provider(ChargeAttemptSummaryHandler_Factory.create());
    // The cancel handler takes the discovery controller, reader controller and update installer,
    // all assigned in initialize.
    this.cancelledHandlerProvider = DoubleCheck.provider(CancelledHandler_Factory.create(provideDiscoveryControllerProvider, provideReaderControllerProvider, updateInstallerProvider));
    // The state machine takes 17 handlers of 17 different types, so an argument in the wrong place
    // would fail to compile. Five of them are created in this method and the other twelve in
    // initialize.
    this.transactionStateMachineProvider = DoubleCheck.provider(TransactionStateMachine_Factory.create(emptyHandlerProvider, checkForUpdateHandlerProvider, collectHandlerProvider, collectPaymentPresentHandlerProvider, connectHandlerProvider, disconnectHandlerProvider, discoveryHandlerProvider, installUpdatesHandlerProvider, paymentProcessingHandlerProvider, paymentCompleteHandlerProvider, applicationSelectionHandlerProvider, accountSelectionHandlerProvider, languageSelectionHandlerProvider, readerInfoHandlerProvider, removeHandlerProvider, chargeAttemptSummaryHandlerProvider, cancelledHandlerProvider));
    // Built from the context alone and read only by the BBPOS adapter.
    this.bluetoothBondStateReceiverManagerProvider = DoubleCheck.provider(BluetoothBondStateReceiverManager_Factory.create(provideContextProvider));
    // The BBPOS adapter takes 19 providers, among them the state machine, the update installer,
    // all five reactive listeners, both token managers and the transaction scheduler. It therefore
    // shares those objects with the hardware side of the graph.
    this.bbposAdapterProvider = DoubleCheck.provider(BbposAdapter_Factory.create(apiClientProvider, updateClientProvider, connectionTokenManagerProvider, sessionTokenManagerProvider, provideTransactionSchedulerProvider, connectionManagerProvider, provideTransactionManagerProvider, updateManagerProvider, reactiveConfigurationListenerProvider, reactiveEmvTransactionListenerProvider, reactiveMagstripeTransactionListenerProvider, reactiveReaderStatusListenerProvider, reactiveReaderUpdateListenerProvider, updateInstallerProvider, terminalStatusManagerProvider, transactionStateMachineProvider, settingsRepositoryProvider, provideContextProvider, bluetoothBondStateReceiverManagerProvider));
    // The COTS adapter binding is read only by the COTS proxy adapter. The proxy also takes the
    // status manager, session token manager, application information and ApiClient.
    this.provideCotsAdapterProvider = DoubleCheck.provider(CotsModule_ProvideCotsAdapterFactory.create(cotsModuleParam, provideContextProvider));
    this.provideCotsProxyAdapterProvider = DoubleCheck.provider(CotsModule_ProvideCotsProxyAdapterFactory.create(cotsModuleParam, terminalStatusManagerProvider, sessionTokenManagerProvider, provideCotsAdapterProvider, provideApplicationInformationProvider, apiClientProvider));
    // The Jackrabbit chain runs from the remote reader request context to the
    // CrpcRequestContextProvider binding, then to a client builder on the shared OkHttpClient, and
    // then to the API resolver, which only the IP reader controller reads.
    this.remoteReaderRequestContextProvider = DoubleCheck.provider(RemoteReaderRequestContextProvider_Factory.create(provideApplicationInformationProvider, terminalStatusManagerProvider));
    this.provideCrpcRequestContextProvider$core_publishProvider = DoubleCheck.provider(JackrabbitModule_ProvideCrpcRequestContextProvider$core_publishFactory.create(remoteReaderRequestContextProvider));
    this.provideCrpcClientBuilderProvider = DoubleCheck.provider(JackrabbitModule_ProvideCrpcClientBuilderFactory.create(provideOkHttpClientProvider, provideCrpcRequestContextProvider$core_publishProvider));
    this.provideJackrabbitApiResolverProvider = DoubleCheck.provider(JackrabbitModule_ProvideJackrabbitApiResolverFactory.create(provideCrpcClientBuilderProvider));
    // Built from application information alone. The IP reader controller and the handoff reader
    // controller share it.
    this.jackRabbitApiRequestFactoryProvider = DoubleCheck.provider(JackRabbitApiRequestFactory_Factory.create(provideApplicationInformationProvider));
    // Receives an inline IO dispatcher factory next to ApiClient, the Jackrabbit resolver, the
    // remote reader request context and the Jackrabbit request factory.
    this.provideIpReaderControllerProvider = DoubleCheck.provider(IpReaderModule_ProvideIpReaderControllerFactory.create(ipReaderModuleParam, apiClientProvider, provideJackrabbitApiResolverProvider, remoteReaderRequestContextProvider, jackRabbitApiRequestFactoryProvider, SchedulingModule_ProvideIoDispatcherFactory.create()));
    // The activity tracker comes from the handoff module with no other input and is read only by
    // the handoff reader controller.
    this.provideCurrentActivityTrackerProvider = DoubleCheck.provider(HandoffClientModule_ProvideCurrentActivityTrackerFactory.create(handoffClientModuleParam));
    this.provideHandoffReaderControllerProvider = DoubleCheck.provider(HandoffClientModule_ProvideHandoffReaderControllerFactory.create(handoffClientModuleParam, provideContextProvider, apiRequestFactoryProvider, remoteReaderRequestContextProvider, provideCurrentActivityTrackerProvider, terminalStatusManagerProvider, jackRabbitApiRequestFactoryProvider));
    // Combines the IP and handoff reader controllers. The remote reader adapter and the remote
    // reader resource repository both read the result.
    this.provideProxyRemoteReaderControllerProvider = DoubleCheck.provider(TerminalModule_ProvideProxyRemoteReaderControllerFactory.create(terminalModuleParam, provideIpReaderControllerProvider, provideHandoffReaderControllerProvider));
    this.provideRemoteReaderAdapterProvider = DoubleCheck.provider(TerminalModule_ProvideRemoteReaderAdapterFactory.create(terminalModuleParam, terminalStatusManagerProvider, provideProxyRemoteReaderControllerProvider, connectionTokenManagerProvider));
    // Both simulated adapters read the clock, the status manager and ApiClient. The BBPOS variant
    // also reads application information.
    this.simulatedBbposAdapterProvider = DoubleCheck.provider(SimulatedBbposAdapter_Factory.create(provideClockProvider, terminalStatusManagerProvider, apiClientProvider, provideApplicationInformationProvider));
    this.simulatedIpAdapterProvider = DoubleCheck.provider(SimulatedIpAdapter_Factory.create(provideClockProvider, terminalStatusManagerProvider, apiClientProvider));
    this.provideEmbeddedAdapterProvider = DoubleCheck.provider(EmbeddedModule_ProvideEmbeddedAdapterFactory.create(embeddedModuleParam, provideContextProvider));
    // The proxy adapter is built from the terminal module plus six adapter providers: BBPOS, COTS
    // proxy, remote reader, simulated BBPOS, simulated IP and embedded.
    this.provideProxyAdapterProvider = DoubleCheck.provider(TerminalModule_ProvideProxyAdapterFactory.create(terminalModuleParam, bbposAdapterProvider, provideCotsProxyAdapterProvider, provideRemoteReaderAdapterProvider, simulatedBbposAdapterProvider, simulatedIpAdapterProvider, provideEmbeddedAdapterProvider));
    // The charge attempt manager has no dependencies and is shared by the direct resource
    // repository and the terminal session.
    this.chargeAttemptManagerProvider = DoubleCheck.provider(ChargeAttemptManager_Factory.create());
    this.directResourceRepositoryProvider = DoubleCheck.provider(DirectResourceRepository_Factory.create(apiClientProvider, chargeAttemptManagerProvider, terminalStatusManagerProvider, transactionRepositoryProvider));
    this.remoteReaderResourceRepositoryProvider = DoubleCheck.provider(RemoteReaderResourceRepository_Factory.create(provideProxyRemoteReaderControllerProvider, terminalStatusManagerProvider));
    // The terminal module combines the direct repository and the remote reader repository into the
    // proxy repository that the session reads.
    this.provideProxyResourceRepositoryProvider = DoubleCheck.provider(TerminalModule_ProvideProxyResourceRepositoryFactory.create(terminalModuleParam, directResourceRepositoryProvider, remoteReaderResourceRepositoryProvider));
    // The session collects the proxy adapter, ApiClient, location services validator, status
    // manager, both token managers, proxy repository, charge attempt manager and transaction
    // repository.
    this.terminalSessionProvider = DoubleCheck.provider(TerminalSession_Factory.create(provideProxyAdapterProvider, apiClientProvider, provideLocationServicesValidatorProvider, terminalStatusManagerProvider, connectionTokenManagerProvider, sessionTokenManagerProvider, provideProxyResourceRepositoryProvider, chargeAttemptManagerProvider, transactionRepositoryProvider));
    // Terminal sits on top of the session, the ProxyTerminalListener and the connection token
    // manager. It is the object that getTerminal returns.
    this.terminalProvider = DoubleCheck.provider(Terminal_Factory.create(provideProxyTerminalListenerProxyProvider, terminalSessionProvider, connectionTokenManagerProvider));
    // The trace factory reads only the shared clock.
    this.provideTraceFactoryProvider = DoubleCheck.provider(CoreLogModule_ProvideTraceFactoryFactory.create(provideClockProvider));
    // The flush delay and the device UUID below are not passed through DoubleCheck.provider.
    this.provideFlushDelayProvider = TerminalModule_ProvideFlushDelayFactory.create(terminalModuleParam);
    this.provideDeviceUuidProvider = LogModule_ProvideDeviceUuidFactory.create(provideApplicationInformationProvider);
    // The environment provider from the terminal module is turned into the Gator service URL. The
    // URL binding is unscoped and read only by the Gator client.
    this.provideEnvironmentProvider$core_publishProvider = DoubleCheck.provider(TerminalModule_ProvideEnvironmentProvider$core_publishFactory.create(terminalModuleParam));
    this.provideServiceUrlProvider = GatorModule_ProvideServiceUrlProviderFactory.create(provideEnvironmentProvider$core_publishProvider);
    // LogModule wraps the same Plymouth context the Armada client uses directly. The result is
    // stored in the second field of this type.
    this.provideCrpcRequestContextProvider$core_publishProvider2 = DoubleCheck.provider(LogModule_ProvideCrpcRequestContextProvider$core_publishFactory.create(plymouthRequestContextProvider));
    this.provideCrpcClientProvider = DoubleCheck.provider(GatorModule_ProvideCrpcClientFactory.create(provideOkHttpClientProvider, provideServiceUrlProvider, provideCrpcRequestContextProvider$core_publishProvider2, provideCrpcLogPointInterceptorProvider));
    this.provideGatorApiProvider = DoubleCheck.provider(GatorModule_ProvideGatorApiFactory.create(provideCrpcClientProvider));
    // The device role log uploader combines the device UUID, an inline log role factory and the
    // Gator API. LogModule then exposes it as the LogUploader.
    this.deviceRoleLogUploaderProvider = DoubleCheck.provider(DeviceRoleLogUploader_Factory.create(provideDeviceUuidProvider, LogModule_ProvideLogRoleFactory.create(), provideGatorApiProvider));
    this.provideLogUploaderProvider = DoubleCheck.provider(LogModule_ProvideLogUploaderFactory.create(deviceRoleLogUploaderProvider));
    // The flusher reads the unscoped flush delay and the cached log uploader. getTraceFlusher
    // returns this object.
    this.provideLogFlusherProvider = DoubleCheck.provider(CoreLogModule_ProvideLogFlusherFactory.create(provideFlushDelayProvider, provideLogUploaderProvider));
  }

  /**
   * Each getter only calls get() on a DoubleCheck-wrapped field. The first call on a component
   * builds the object, and later calls on the same component return that same object.
   */
  @Override
  public ApiLevelValidator getApiLevelValidator() {
    return provideApiLevelValidatorProvider.get();
  }

  /**
   * Returns the one Clock instance that the factories and controllers in this component also hold.
   */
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
   * The first call builds Terminal together with whatever its factory asks for, down through the
   * session and the adapters. A component from another build() call has its own Terminal.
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
   * Returns the LogFlusher built from the flush delay and the log uploader.
   */
  @Override
  public LogFlusher getTraceFlusher() {
    return provideLogFlusherProvider.get();
  }

  /**
   * The only caller in this class is Builder.build, which has already stored default modules and
   * checked contextModule and terminalModule.
   */
  private DaggerTerminalComponent(ApiLevelModule apiLevelModuleParam,
      ApplicationInfoModule applicationInfoModuleParam, BBPOSModule bBPOSModuleParam,
      ContextModule contextModuleParam, CotsModule cotsModuleParam,
      EmbeddedModule embeddedModuleParam, HandoffClientModule handoffClientModuleParam,
      IpReaderModule ipReaderModuleParam, LocationServicesModule locationServicesModuleParam,
      MainlandModule mainlandModuleParam, RootAccessModule rootAccessModuleParam,
      StorageModule storageModuleParam, TerminalModule terminalModuleParam,
      HttpModule httpModuleParam) {

    // initialize must run first, because initialize2 passes fields such as
    // provideReaderControllerProvider, apiClientProvider and terminalStatusManagerProvider that
    // only initialize assigns.
    initialize(apiLevelModuleParam, applicationInfoModuleParam, bBPOSModuleParam, contextModuleParam, cotsModuleParam, embeddedModuleParam, handoffClientModuleParam, ipReaderModuleParam, locationServicesModuleParam, mainlandModuleParam, rootAccessModuleParam, storageModuleParam, terminalModuleParam, httpModuleParam);
    initialize2(apiLevelModuleParam, applicationInfoModuleParam, bBPOSModuleParam, contextModuleParam, cotsModuleParam, embeddedModuleParam, handoffClientModuleParam, ipReaderModuleParam, locationServicesModuleParam, mainlandModuleParam, rootAccessModuleParam, storageModuleParam, terminalModuleParam, httpModuleParam);
  }

  /**
   * A builder for {@link TerminalComponent}.
   */
  public static final class Builder {
    /**
     * The module fields stay null until a setter runs. build() stores default instances for every
     * one of them except contextModule and terminalModule, which the caller must set.
     */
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

    /**
     * Private, so builders come only from DaggerTerminalComponent.builder().
     */
    private Builder() {
    }

    /**
     * Each non-deprecated setter stores the value returned by Preconditions.checkNotNull. Calling a setter twice keeps
     * the last value.
     */
    public Builder apiLevelModule(ApiLevelModule apiLevelModule) {
      this.apiLevelModule = Preconditions.checkNotNull(apiLevelModule);
      return this;
    }

    /**
     * The argument goes to Preconditions.checkNotNull and is then dropped. The component calls ArmadaModule's factories
     * without a module instance, so a module passed here has no effect on the graph.
     */
    @Deprecated
    public Builder armadaModule(ArmadaModule armadaModule) {
      Preconditions.checkNotNull(armadaModule);
      return this;
    }

    public Builder applicationInfoModule(ApplicationInfoModule applicationInfoModule) {
      this.applicationInfoModule = Preconditions.checkNotNull(applicationInfoModule);
      return this;
    }

    public Builder bBPOSModule(BBPOSModule bBPOSModule) {
      this.bBPOSModule = Preconditions.checkNotNull(bBPOSModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder cotsModule(CotsModule cotsModule) {
      this.cotsModule = Preconditions.checkNotNull(cotsModule);
      return this;
    }

    public Builder embeddedModule(EmbeddedModule embeddedModule) {
      this.embeddedModule = Preconditions.checkNotNull(embeddedModule);
      return this;
    }

    /**
     * Checked for null and then dropped. No factory in this component takes an EncoderModule
     * instance.
     */
    @Deprecated
    public Builder encoderModule(EncoderModule encoderModule) {
      Preconditions.checkNotNull(encoderModule);
      return this;
    }

    public Builder handoffClientModule(HandoffClientModule handoffClientModule) {
      this.handoffClientModule = Preconditions.checkNotNull(handoffClientModule);
      return this;
    }

    public Builder ipReaderModule(IpReaderModule ipReaderModule) {
      this.ipReaderModule = Preconditions.checkNotNull(ipReaderModule);
      return this;
    }

    public Builder locationServicesModule(LocationServicesModule locationServicesModule) {
      this.locationServicesModule = Preconditions.checkNotNull(locationServicesModule);
      return this;
    }

    /**
     * LogModule's factories are called without an instance in both initialize methods, so this
     * argument is checked for null and not kept.
     */
    @Deprecated
    public Builder logModule(LogModule logModule) {
      Preconditions.checkNotNull(logModule);
      return this;
    }

    /**
     * The trace factory and log flusher factories from CoreLogModule take no module instance, so
     * this argument is checked for null only.
     */
    @Deprecated
    public Builder coreLogModule(CoreLogModule coreLogModule) {
      Preconditions.checkNotNull(coreLogModule);
      return this;
    }

    /**
     * The Gator service URL, client and API factories are created without a module instance, so
     * the argument is dropped after the null check.
     */
    @Deprecated
    public Builder gatorModule(GatorModule gatorModule) {
      Preconditions.checkNotNull(gatorModule);
      return this;
    }

    /**
     * The Jackrabbit request context, client builder and resolver factories take no module
     * instance, so the argument is dropped after the null check.
     */
    @Deprecated
    public Builder jackrabbitModule(JackrabbitModule jackrabbitModule) {
      Preconditions.checkNotNull(jackrabbitModule);
      return this;
    }

    public Builder mainlandModule(MainlandModule mainlandModule) {
      this.mainlandModule = Preconditions.checkNotNull(mainlandModule);
      return this;
    }

    /**
     * RandomModule's factory is called with no instance, so a module passed here does not change
     * which Random the idempotency generator receives.
     */
    @Deprecated
    public Builder randomModule(RandomModule randomModule) {
      Preconditions.checkNotNull(randomModule);
      return this;
    }

    /**
     * The authenticated rest client and transaction manager factories take no module instance, so
     * the argument is dropped after the null check.
     */
    @Deprecated
    public Builder coreTransactionModule(CoreTransactionModule coreTransactionModule) {
      Preconditions.checkNotNull(coreTransactionModule);
      return this;
    }

    public Builder rootAccessModule(RootAccessModule rootAccessModule) {
      this.rootAccessModule = Preconditions.checkNotNull(rootAccessModule);
      return this;
    }

    /**
     * The IO scheduler and dispatcher factories are created inline without a module instance, so
     * the argument is dropped after the null check.
     */
    @Deprecated
    public Builder schedulingModule(SchedulingModule schedulingModule) {
      Preconditions.checkNotNull(schedulingModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder terminalModule(TerminalModule terminalModule) {
      this.terminalModule = Preconditions.checkNotNull(terminalModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    /**
     * The clock factory takes no module instance, so a TimeModule passed here does not change the
     * shared Clock.
     */
    @Deprecated
    public Builder timeModule(TimeModule timeModule) {
      Preconditions.checkNotNull(timeModule);
      return this;
    }

    /**
     * The device info repository factory takes no module instance, so the argument is dropped
     * after the null check.
     */
    @Deprecated
    public Builder deviceInfoModule(DeviceInfoModule deviceInfoModule) {
      Preconditions.checkNotNull(deviceInfoModule);
      return this;
    }

    /**
     * The reader info and connection interface factories take no module instance, so the argument
     * is dropped after the null check.
     */
    @Deprecated
    public Builder readerControllerModule(ReaderControllerModule readerControllerModule) {
      Preconditions.checkNotNull(readerControllerModule);
      return this;
    }

    /**
     * The reader update listener factory takes no module instance, so the argument is dropped
     * after the null check.
     */
    @Deprecated
    public Builder readerUpdateModule(ReaderUpdateModule readerUpdateModule) {
      Preconditions.checkNotNull(readerUpdateModule);
      return this;
    }

    /**
     * Returns a new {@link TerminalComponent} built from the arguments set.
     */
    public TerminalComponent build() {
      // Defaults are written back into the builder's own fields. A second build() on the same
      // builder therefore passes the same module instances to the new component, while that
      // component still gets fresh DoubleCheck caches.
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
      // straight to Preconditions.checkBuilderRequirement.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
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
      // terminalModule has no default. If it is null, checkBuilderRequirement throws
      // IllegalStateException, and by then the defaults for the modules handled above have already
      // been stored in this builder.
      Preconditions.checkBuilderRequirement(terminalModule, TerminalModule.class);
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      // The argument order must match the private constructor's parameters. All fourteen are
      // distinct module types, so a swap would not compile.
      return new DaggerTerminalComponent(apiLevelModule, applicationInfoModule, bBPOSModule, contextModule, cotsModule, embeddedModule, handoffClientModule, ipReaderModule, locationServicesModule, mainlandModule, rootAccessModule, storageModule, terminalModule, httpModule);
    }
  }
}
