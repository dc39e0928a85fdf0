/*
 * Builds a DefaultBluetoothDiscoveryController from three providers: a Bluetooth scanner, a reader
 * status listener and a clock. Each get call asks every provider for a value and passes the values
 * to a new controller. Whether the scanner, listener or clock instances are shared between
 * controllers is decided by the providers, not here.
 */
package com.stripe.core.bbpos.hardware.discovery;

import com.stripe.core.hardware.status.ReaderStatusListener;
import com.stripe.jvmcore.time.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultBluetoothDiscoveryController_Factory implements Factory<DefaultBluetoothDiscoveryController> {
    private final Provider<BbposBluetoothScanner> bluetoothScannerProvider;
    private final Provider<Clock> clockProvider;
    private final Provider<ReaderStatusListener> readerStatusListenerProvider;

    /**
     * Arguments come in scanner, listener, clock order, which differs from the field declaration
     * order. The create, newInstance and get methods all keep the scanner, listener, clock order.
     */
    public DefaultBluetoothDiscoveryController_Factory(Provider<BbposBluetoothScanner> provider, Provider<ReaderStatusListener> provider2, Provider<Clock> provider3) {
        this.bluetoothScannerProvider = provider;
        this.readerStatusListenerProvider = provider2;
        this.clockProvider = provider3;
    }

    public static DefaultBluetoothDiscoveryController_Factory create(Provider<BbposBluetoothScanner> provider, Provider<ReaderStatusListener> provider2, Provider<Clock> provider3) {
        return new DefaultBluetoothDiscoveryController_Factory(provider, provider2, provider3);
    }

    public static DefaultBluetoothDiscoveryController newInstance(BbposBluetoothScanner bbposBluetoothScanner, ReaderStatusListener readerStatusListener, Clock clock) {
        return new DefaultBluetoothDiscoveryController(bbposBluetoothScanner, readerStatusListener, clock);
    }

    @Override // javax.inject.Provider
    public DefaultBluetoothDiscoveryController get() {
        // Providers are read in scanner, listener, clock order on every call, and each call
        // returns a newly constructed controller.
        return newInstance(this.bluetoothScannerProvider.get(), this.readerStatusListenerProvider.get(), this.clockProvider.get());
    }
}
