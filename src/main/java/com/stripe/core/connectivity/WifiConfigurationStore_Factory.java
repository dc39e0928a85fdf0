/*
 * Provides a WifiConfigurationStore built from an Android Context that is taken from the Context
 * provider on each get call. Every call constructs a new store rather than reusing one.
 */
package com.stripe.core.connectivity;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiConfigurationStore_Factory implements Factory<WifiConfigurationStore> {
    private final Provider<Context> contextProvider;

    public WifiConfigurationStore_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static WifiConfigurationStore_Factory create(Provider<Context> provider) {
        return new WifiConfigurationStore_Factory(provider);
    }

    /**
     * Lets callers that already hold a Context build the store without going through a provider.
     */
    public static WifiConfigurationStore newInstance(Context context) {
        return new WifiConfigurationStore(context);
    }

    @Override // javax.inject.Provider
    public WifiConfigurationStore get() {
        return newInstance(this.contextProvider.get());
    }
}
