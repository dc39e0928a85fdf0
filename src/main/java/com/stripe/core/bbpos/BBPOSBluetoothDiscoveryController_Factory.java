package com.stripe.core.bbpos;

import android.bluetooth.le.BluetoothLeScanner;

import com.stripe.core.hardware.status.ReaderStatusListener;
import com.stripe.core.time.Clock;

import di.DaggerFactory;
import provider.DaggerProvider;

/**
 * Builds a new discovery controller on every get(); nothing is cached here, so any scoping comes
 * from whatever wraps this factory.
 */
public final class BBPOSBluetoothDiscoveryController_Factory implements DaggerFactory<BBPOSBluetoothDiscoveryController> {
    private final DaggerProvider<ReaderStatusListener> readerStatusListenerProvider;
    private final DaggerProvider<BluetoothLeScanner> scannerProvider;
    private final DaggerProvider<Clock> clockProvider;

    public BBPOSBluetoothDiscoveryController_Factory(DaggerProvider<ReaderStatusListener> readerStatusListenerProvider, DaggerProvider<BluetoothLeScanner> scannerProvider, DaggerProvider<Clock> clockProvider) {
        this.readerStatusListenerProvider = readerStatusListenerProvider;
        this.scannerProvider = scannerProvider;
        this.clockProvider = clockProvider;
    }

    public static BBPOSBluetoothDiscoveryController_Factory create(DaggerProvider<ReaderStatusListener> readerStatusListenerProvider, DaggerProvider<BluetoothLeScanner> scannerProvider, DaggerProvider<Clock> clockProvider) {
        return new BBPOSBluetoothDiscoveryController_Factory(readerStatusListenerProvider, scannerProvider, clockProvider);
    }

    /**
     * The scanner stays a provider, so building the controller never requests a
     * BluetoothLeScanner.
     */
    public static BBPOSBluetoothDiscoveryController newInstance(ReaderStatusListener readerStatusListener, DaggerProvider<BluetoothLeScanner> scannerProvider, Clock clock) {
        return new BBPOSBluetoothDiscoveryController(readerStatusListener, scannerProvider, clock);
    }

    @Override
    public BBPOSBluetoothDiscoveryController get() {
        // The listener and clock are resolved once per call, while the scanner provider itself is
        // passed on unresolved.
        return newInstance(this.readerStatusListenerProvider.get(), this.scannerProvider, this.clockProvider.get());
    }
}
