/*
 * Supplies BbposBluetoothDiscoveryFilter objects to Dagger with no dependencies. One factory
 * instance is shared, but each get call builds a new filter.
 */
package com.stripe.core.bbpos.hardware.discovery;

import dagger.internal.Factory;

public final class BbposBluetoothDiscoveryFilter_Factory implements Factory<BbposBluetoothDiscoveryFilter> {

    private static final class InstanceHolder {
        /**
         * Kept in a nested holder class so the shared factory is created on the first call to
         * create, with class initialization making that thread safe.
         */
        private static final BbposBluetoothDiscoveryFilter_Factory INSTANCE = new BbposBluetoothDiscoveryFilter_Factory();
    }

    public static BbposBluetoothDiscoveryFilter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BbposBluetoothDiscoveryFilter newInstance() {
        return new BbposBluetoothDiscoveryFilter();
    }

    @Override // javax.inject.Provider
    public BbposBluetoothDiscoveryFilter get() {
        return newInstance();
    }
}
