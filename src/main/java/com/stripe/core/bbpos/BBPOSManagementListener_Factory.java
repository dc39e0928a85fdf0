/*
 * Dagger factory for BBPOSManagementListener, which is built from a reader status listener, a
 * configuration listener and a reader management listener. create keeps the three providers. Each
 * get() resolves all three at once and passes them to newInstance, so every call yields a new
 * listener.
 */
package com.stripe.core.bbpos;

import com.stripe.core.hardware.emv.ConfigurationListener;
import com.stripe.core.hardware.management.ReaderManagementListener;
import com.stripe.core.hardware.status.ReaderStatusListener;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BBPOSManagementListener_Factory implements Factory<BBPOSManagementListener> {
    private final Provider<ConfigurationListener> configurationListenerProvider;
    private final Provider<ReaderManagementListener> readerManagementListenerProvider;
    private final Provider<ReaderStatusListener> readerStatusListenerProvider;

    /**
     * The parameter order (status, configuration, management) differs from the order the fields
     * are declared in. create, newInstance and get all follow this constructor order, so a new
     * dependency has to go into the same position in all four places, or arguments of the same
     * type could be swapped.
     */
    public BBPOSManagementListener_Factory(Provider<ReaderStatusListener> readerStatusListenerProvider, Provider<ConfigurationListener> configurationListenerProvider, Provider<ReaderManagementListener> readerManagementListenerProvider) {
        this.readerStatusListenerProvider = readerStatusListenerProvider;
        this.configurationListenerProvider = configurationListenerProvider;
        this.readerManagementListenerProvider = readerManagementListenerProvider;
    }

    public static BBPOSManagementListener_Factory create(Provider<ReaderStatusListener> readerStatusListenerProvider, Provider<ConfigurationListener> configurationListenerProvider, Provider<ReaderManagementListener> readerManagementListenerProvider) {
        return new BBPOSManagementListener_Factory(readerStatusListenerProvider, configurationListenerProvider, readerManagementListenerProvider);
    }

    public static BBPOSManagementListener newInstance(ReaderStatusListener readerStatusListener, ConfigurationListener configurationListener, ReaderManagementListener readerManagementListener) {
        return new BBPOSManagementListener(readerStatusListener, configurationListener, readerManagementListener);
    }

    @Override
    public BBPOSManagementListener get() {
        // Arguments follow the constructor order, not the field order.
        return newInstance(this.readerStatusListenerProvider.get(), this.configurationListenerProvider.get(), this.readerManagementListenerProvider.get());
    }
}
