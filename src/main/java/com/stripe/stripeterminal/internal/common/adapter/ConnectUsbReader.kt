package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import com.stripe.core.hardware.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Connect to an [UsbDevice].
 */
private suspend fun ProducerScope<UsbDevice?>.connectUsbReader(
    adapter: BbposUsbAdapterLegacy,
    usbDevice: UsbDevice,
) {
    // Listen for the reader's connect and disconnect events and close the
    // callbackFlow once either arrives.
    val readerStatusListenerSubscription: Disposable = Observable
        .merge(
            adapter.readerStatusListener.readerConnectObservable
                .map { Optional.of(usbDevice) },
            adapter.readerStatusListener.readerDisconnectObservable
                .map { Optional.absent() },
        )
        .subscribe {
            // send the device if connected, NULL if disconnected
            trySendBlocking(it.getOrNull())
            // Closing after the first event means the flow emits at most one value, and then
            // awaitClose disposes the subscription.
            close()
        }

    // The subscription is in place before USB starts, so an early connect or disconnect event
    // still reaches it.
    adapter.deviceController.startUsbWithDeviceName(usbDevice.deviceName)

    // Wait until the channel is closed...
    awaitClose { readerStatusListenerSubscription.dispose() }
}
