/*
 * Supplies a ConnectivityLogger by delegating to the provideConnectivityLogger method of the
 * ConnectivityModule singleton. The method receives a connectivity repository, a Wi-Fi
 * configuration store, a structured event logger and an application coroutine scope. get pulls
 * each dependency from its provider in that order, and the static helper forwards them and rejects
 * a null result. The factory holds no state beyond its four providers.
 */
package com.stripe.core.connectivity.dagger;

import com.stripe.core.connectivity.ConnectivityLogger;
import com.stripe.core.connectivity.ConnectivityRepository;
import com.stripe.core.connectivity.WifiConfigurationStore;
import com.stripe.jvmcore.logging.StructuredEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ConnectivityModule_ProvideConnectivityLoggerFactory implements Factory<ConnectivityLogger> {
    private final Provider<CoroutineScope> appScopeProvider;
    private final Provider<ConnectivityRepository> connectivityRepositoryProvider;
    private final Provider<StructuredEventLogger> structuredEventLoggerProvider;
    private final Provider<WifiConfigurationStore> wifiConnectConfigurationStoreProvider;

    /**
     * Parameters arrive in repository, store, logger, scope order, which create and get both
     * follow, while the fields are declared in a different order. All four provider types differ,
     * so swapping two of them is a compile error rather than a silent mix-up.
     */
    public ConnectivityModule_ProvideConnectivityLoggerFactory(Provider<ConnectivityRepository> provider, Provider<WifiConfigurationStore> provider2, Provider<StructuredEventLogger> provider3, Provider<CoroutineScope> provider4) {
        this.connectivityRepositoryProvider = provider;
        this.wifiConnectConfigurationStoreProvider = provider2;
        this.structuredEventLoggerProvider = provider3;
        this.appScopeProvider = provider4;
    }

    public static ConnectivityModule_ProvideConnectivityLoggerFactory create(Provider<ConnectivityRepository> provider, Provider<WifiConfigurationStore> provider2, Provider<StructuredEventLogger> provider3, Provider<CoroutineScope> provider4) {
        return new ConnectivityModule_ProvideConnectivityLoggerFactory(provider, provider2, provider3, provider4);
    }

    public static ConnectivityLogger provideConnectivityLogger(ConnectivityRepository connectivityRepository, WifiConfigurationStore wifiConfigurationStore, StructuredEventLogger structuredEventLogger, CoroutineScope coroutineScope) {
        // checkNotNullFromProvides throws if the module method returns null, so callers of this
        // binding never receive a null logger.
        return Preconditions.checkNotNullFromProvides(ConnectivityModule.INSTANCE.provideConnectivityLogger(connectivityRepository, wifiConfigurationStore, structuredEventLogger, coroutineScope));
    }

    @Override // javax.inject.Provider
    public ConnectivityLogger get() {
        return provideConnectivityLogger(this.connectivityRepositoryProvider.get(), this.wifiConnectConfigurationStoreProvider.get(), this.structuredEventLoggerProvider.get(), this.appScopeProvider.get());
    }
}
