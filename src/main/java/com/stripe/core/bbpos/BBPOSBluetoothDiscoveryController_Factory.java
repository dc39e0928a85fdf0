/*
 * Dagger factory that builds a BBPOSBluetoothDiscoveryController from a reader status listener, a
 * Bluetooth LE scanner and a clock. create only stores the three providers. Each get() resolves
 * the listener and the clock at once, but hands the scanner provider itself to the controller, so
 * no scanner is fetched until the controller asks for one.
 */
package com.stripe.core.bbpos;

import android.bluetooth.le.BluetoothLeScanner;

import com.stripe.core.hardware.status.ReaderStatusListener;
import com.stripe.core.time.Clock;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BBPOSBluetoothDiscoveryController_Factory implements Factory<BBPOSBluetoothDiscoveryController> {
    private final Provider<ReaderStatusListener> readerStatusListenerProvider;
    private final Provider<BluetoothLeScanner> scannerProvider;
    private final Provider<Clock> clockProvider;

    public BBPOSBluetoothDiscoveryController_Factory(Provider<ReaderStatusListener> readerStatusListenerProvider, Provider<BluetoothLeScanner> scannerProvider, Provider<Clock> clockProvider) {
        this.readerStatusListenerProvider = readerStatusListenerProvider;
        this.scannerProvider = scannerProvider;
        this.clockProvider = clockProvider;
    }

    public static BBPOSBluetoothDiscoveryController_Factory create(Provider<ReaderStatusListener> readerStatusListenerProvider, Provider<BluetoothLeScanner> scannerProvider, Provider<Clock> clockProvider) {
        return new BBPOSBluetoothDiscoveryController_Factory(readerStatusListenerProvider, scannerProvider, clockProvider);
    }

    /**
     * The scanner is passed as a Provider, not an instance, so callers building the controller by
     * hand must wrap their scanner in one.
     */
    public static BBPOSBluetoothDiscoveryController newInstance(ReaderStatusListener readerStatusListener, Provider<BluetoothLeScanner> scannerProvider, Clock clock) {
        return new BBPOSBluetoothDiscoveryController(readerStatusListener, scannerProvider, clock);
    }

    @Override
    public BBPOSBluetoothDiscoveryController get() {
        // Each call builds a new controller and queries the listener and clock providers once; the
        // scanner provider is not queried here.
        return newInstance(this.readerStatusListenerProvider.get(), this.scannerProvider, this.clockProvider.get());
    }
}
