/*
 * Static helpers that build the processors, storage manager and workflow a provider needs. The
 * processor and storage factories switch on the provider mode. MOCK yields a mock implementation,
 * and every other mode takes the default branch, which builds the backend or offline
 * implementation from the configuration, session, device information and options passed in.
 * Helpers such as a DTOConversionHelper are made per call and handed to both a transaction service
 * factory and the processor it feeds. getTimeoutAfterConnectFailure maps an accessory connection
 * type to a fixed timeout value.
 */
package io.mpos.shared.provider;

import io.mpos.core.database.couchbase.CouchbaseDatabaseProvider;
import io.mpos.core.database.couchbase.CouchbaseStore;
import io.mpos.core.mock.processors.MockAccessoryProcessor;
import io.mpos.core.mock.processors.MockAccountProcessor;
import io.mpos.core.mock.processors.MockTransactionProcessor;
import io.mpos.core.mock.processors.MockTransactionQueryProcessor;
import io.mpos.core.mock.storage.MockStorageManager;
import io.mpos.core.offline.OfflineTransactionStore;
import io.mpos.core.processors.AccessoryProcessor2;
import io.mpos.core.processors.BackendSession;
import io.mpos.core.processors.TransactionProcessor2;
import io.mpos.core.processors.TransactionQueryProcessor;
import io.mpos.core.processors.backend.BackendAccessoryProcessor;
import io.mpos.core.processors.backend.BackendAccountProcessor;
import io.mpos.core.processors.backend.BackendTransactionProcessor;
import io.mpos.core.processors.backend.OfflineAccessoryProcessor2;
import io.mpos.core.processors.backend.OfflineTransactionProcessor2;
import io.mpos.core.processors.backend.OfflineTransactionQueryProcessor;
import io.mpos.core.processors.backend.OnlineTransactionQueryProcessor;
import io.mpos.core.processors.backend.services.settings.TransactionServiceSettings;
import io.mpos.core.processors.backend.services.transaction.factory.TransactionServiceFactory;
import io.mpos.core.storage.OfflineStorageManager;
import io.mpos.core.storage.StorageManager;
import io.mpos.core.workflows.alternative.AlternativeMethodTransactionWorkflow;
import io.mpos.core.workflows.settings.WorkflowSettings;
import io.mpos.accessories.AccessoryConnectionType;
import io.mpos.platform.AssetsLoader;
import io.mpos.platform.DeviceInformation;
import io.mpos.provider.Provider;
import io.mpos.provider.ProviderMode;
import io.mpos.provider.ProviderOptions;
import io.mpos.shared.cache.WhitelistCache;
import io.mpos.shared.events.BusProvider;
import io.mpos.shared.helper.Profiler;
import io.mpos.shared.localization.LocalizationServer;
import io.mpos.shared.offline.TransactionToOfflineTransactionDtoConverter;
import io.mpos.shared.processors.AbstractAccountProcessor;
import io.mpos.shared.processors.payworks.services.response.DTOConversionHelper;
import io.mpos.shared.provider.configuration.Configuration;
import io.mpos.transactions.TransactionMode;

import java.util.Locale;

public class ProviderHelper {

    private static final String LOG_TAG = "ProviderHelper";

    /**
     * Outside MOCK, the online accessory processor gets the caller's BackendSession and whitelist
     * cache. The mock uses only the provider and configuration.
     */
    public static AccessoryProcessor2 createAccessoryProcessor(Configuration configuration, WhitelistCache whitelistCache, DeviceInformation deviceInformation, BackendSession backendSession, Provider provider, ProviderOptions providerOptions) {
        switch (providerOptions.getProviderMode()) {
            case MOCK:
                return new MockAccessoryProcessor(provider, configuration);
            default:
                return new BackendAccessoryProcessor(configuration, whitelistCache, deviceInformation, backendSession, provider, providerOptions);
        }
    }

    /**
     * Unlike the other factories, this one takes the mode directly. Outside MOCK it opens a new
     * BackendSession of its own instead of taking one from the caller, and it also passes the mode
     * on to BackendAccountProcessor.
     */
    public static AbstractAccountProcessor createAccountProcessor(DeviceInformation deviceInformation, AssetsLoader assetsLoader, ProviderMode providerMode) {
        switch (providerMode) {
            case MOCK:
                return new MockAccountProcessor();
            default:
                return new BackendAccountProcessor(deviceInformation, new BackendSession(), assetsLoader, providerMode);
        }
    }

    private ProviderHelper() {
        // helper class, do not instantiate
    }

    /**
     * Builds workflow settings from the online query processor, the locale, the value 2L and the
     * WorkflowSettings default query interval and timeout. It then wires in the LocalizationServer
     * and BusProvider singletons, so every workflow built here shares them.
     */
    public static AlternativeMethodTransactionWorkflow createAlternativeMethodTransactionWorkflow(Profiler profiler, Locale locale, TransactionProcessor2 onlineTransactionProcessor, TransactionQueryProcessor onlineTransactionQueryProcessor) {
        WorkflowSettings platformWorkflowSettings = new WorkflowSettings(onlineTransactionQueryProcessor, locale, 2L, WorkflowSettings.DEFAULT_QUERY_INTERVAL, WorkflowSettings.DEFAULT_QUERY_TIMEOUT);
        return new AlternativeMethodTransactionWorkflow(profiler, onlineTransactionProcessor, platformWorkflowSettings, LocalizationServer.getInstance(), BusProvider.getInstance());
    }

    /**
     * Outside MOCK, the offline accessory processor needs only the provider; the configuration
     * serves the mock branch and the options serve the mode switch.
     */
    public static AccessoryProcessor2 createOfflineAccessoryProcessor(Configuration configuration, Provider provider, ProviderOptions providerOptions) {
        switch (providerOptions.getProviderMode()) {
            case MOCK:
                return new MockAccessoryProcessor(provider, configuration);
            default:
                return new OfflineAccessoryProcessor2(provider);
        }
    }

    /**
     * Both branches use the caller's storageManager. The mock is marked TransactionMode.OFFLINE,
     * and the offline processor also receives the offline store and the provider mode.
     */
    public static TransactionProcessor2 createOfflineTransactionProcessor(Configuration configuration, Provider provider, StorageManager storageManager, OfflineTransactionStore offlineTransactionStore, ProviderOptions providerOptions) {
        switch (providerOptions.getProviderMode()) {
            case MOCK:
                return new MockTransactionProcessor(provider, TransactionMode.OFFLINE, configuration, storageManager);
            default:
                return new OfflineTransactionProcessor2(configuration, storageManager, offlineTransactionStore, providerOptions.getProviderMode(), provider);
        }
    }

    /**
     * The mock query processor is marked TransactionMode.OFFLINE and ignores the storage
     * arguments; only the offline query processor uses them.
     */
    public static TransactionQueryProcessor createOfflineTransactionQueryProcessor(Provider provider, StorageManager storageManager, OfflineTransactionStore offlineTransactionStore, ProviderOptions providerOptions) {
        switch (providerOptions.getProviderMode()) {
            case MOCK:
                return new MockTransactionQueryProcessor(provider, TransactionMode.OFFLINE);
            default:
                return new OfflineTransactionQueryProcessor(provider, storageManager, offlineTransactionStore);
        }
    }

    /**
     * Each non-mock call opens a new Couchbase database provider from the device's Couchbase
     * context and the options, then wraps it in a CouchbaseStore. It gives OfflineStorageManager
     * the device's ISO 8601 date format. Callers that want one store must reuse the returned
     * manager.
     */
    public static StorageManager createStorageManager(ProviderOptions providerOptions, DeviceInformation deviceInformation, Provider provider) {
        switch (providerOptions.getProviderMode()) {
            case MOCK:
                return new MockStorageManager(provider);
            default:
                CouchbaseDatabaseProvider databaseProvider = new CouchbaseDatabaseProvider(deviceInformation.getCouchbaseContext(), providerOptions);
                CouchbaseStore couchbaseStore = new CouchbaseStore(databaseProvider);
                return new OfflineStorageManager(couchbaseStore, deviceInformation.getISO8601DateFormat());
        }
    }

    public static TransactionProcessor2 createTransactionProcessor(Configuration configuration, WhitelistCache whitelistCache, DeviceInformation deviceInformation, BackendSession backendSession, Provider provider, ProviderOptions providerOptions, TransactionServiceSettings transactionServiceSettings) {
        switch (providerOptions.getProviderMode()) {
            case MOCK:
                // In MOCK mode, createStorageManager takes its MOCK branch, so the online mock
                // processor gets a fresh MockStorageManager rather than one passed in.
                StorageManager storageManager = createStorageManager(providerOptions, deviceInformation, provider);
                return new MockTransactionProcessor(provider, TransactionMode.ONLINE, configuration, storageManager);
            default:
                // One DTOConversionHelper is shared by the service factory, including its offline
                // DTO converter, and by the processor, so both convert with the same instance.
                DTOConversionHelper dtoConversionHelper = new DTOConversionHelper();
                TransactionServiceFactory transactionServiceFactory = ProviderHelper.getTransactionServiceFactory(deviceInformation, backendSession, providerOptions, dtoConversionHelper, transactionServiceSettings);
                return new BackendTransactionProcessor(configuration, whitelistCache, providerOptions, provider, dtoConversionHelper, transactionServiceFactory);
        }
    }

    public static TransactionQueryProcessor createTransactionQueryProcessor(DeviceInformation deviceInformation, BackendSession backendSession, Provider provider, ProviderOptions providerOptions, TransactionServiceSettings transactionServiceSettings) {
        switch (providerOptions.getProviderMode()) {
            case MOCK:
                return new MockTransactionQueryProcessor(provider, TransactionMode.ONLINE);
            default:
                // Builds its own DTOConversionHelper and service factory, separate from any made
                // by createTransactionProcessor.
                DTOConversionHelper dtoConversionHelper = new DTOConversionHelper();
                TransactionServiceFactory transactionServiceFactory = ProviderHelper.getTransactionServiceFactory(deviceInformation, backendSession, providerOptions, dtoConversionHelper, transactionServiceSettings);
                return new OnlineTransactionQueryProcessor(provider, transactionServiceFactory, dtoConversionHelper);
        }
    }

    /**
     * UNKNOWN, BONJOUR, EXTERNAL_ACCESSORY and AUDIO_JACK give 1000; TCP and SERIAL_PORT give
     * 5000; any other type gives 0. A null type throws NullPointerException at the switch.
     */
    public static long getTimeoutAfterConnectFailure(AccessoryConnectionType accessoryConnectionType) {
        switch (accessoryConnectionType) {
            case UNKNOWN:
            case BONJOUR:
            case EXTERNAL_ACCESSORY:
            case AUDIO_JACK:
                return 1000;
            case TCP:
            case SERIAL_PORT:
                return 5000;
            default:
                return 0;
        }
    }

    /**
     * Builds the offline DTO converter on the caller's DTOConversionHelper and the device's ISO
     * 8601 format, then passes both into the factory together with the settings.
     */
    private static TransactionServiceFactory getTransactionServiceFactory(DeviceInformation deviceInformation, BackendSession backendSession, ProviderOptions providerOptions, DTOConversionHelper dtoConversionHelper, TransactionServiceSettings transactionServiceSettings) {
        TransactionToOfflineTransactionDtoConverter transactionToOfflineTransactionDtoConverter = new TransactionToOfflineTransactionDtoConverter(dtoConversionHelper, deviceInformation.getISO8601DateFormat());
        return new TransactionServiceFactory(deviceInformation, backendSession, providerOptions, dtoConversionHelper, transactionToOfflineTransactionDtoConverter, transactionServiceSettings);
    }

}
