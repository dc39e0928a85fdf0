/*
 * Supplies an ArmadaNetworkConnectivityRepository that ConnectivityModule builds from an existing
 * ConnectivityRepository and an OkHttpClient. get reads the repository provider first and the
 * client provider second. It then passes both values to the static helper, which forwards them to
 * the module singleton.
 */
package com.stripe.core.connectivity.dagger;

import com.stripe.core.connectivity.ArmadaNetworkConnectivityRepository;
import com.stripe.core.connectivity.ConnectivityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ConnectivityModule_ProvideNetworkConnectivityRepositoryFactory implements Factory<ArmadaNetworkConnectivityRepository> {
    private final Provider<ConnectivityRepository> connectivityRepositoryProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public ConnectivityModule_ProvideNetworkConnectivityRepositoryFactory(Provider<ConnectivityRepository> provider, Provider<OkHttpClient> provider2) {
        this.connectivityRepositoryProvider = provider;
        this.okHttpClientProvider = provider2;
    }

    public static ConnectivityModule_ProvideNetworkConnectivityRepositoryFactory create(Provider<ConnectivityRepository> provider, Provider<OkHttpClient> provider2) {
        return new ConnectivityModule_ProvideNetworkConnectivityRepositoryFactory(provider, provider2);
    }

    public static ArmadaNetworkConnectivityRepository provideNetworkConnectivityRepository(ConnectivityRepository connectivityRepository, OkHttpClient okHttpClient) {
        // A null from the module method makes checkNotNullFromProvides throw, so this binding
        // never yields null. The result is the concrete Armada repository type, not the
        // ConnectivityRepository it takes as input.
        return Preconditions.checkNotNullFromProvides(ConnectivityModule.INSTANCE.provideNetworkConnectivityRepository(connectivityRepository, okHttpClient));
    }

    @Override // javax.inject.Provider
    public ArmadaNetworkConnectivityRepository get() {
        return provideNetworkConnectivityRepository(this.connectivityRepositoryProvider.get(), this.okHttpClientProvider.get());
    }
}
