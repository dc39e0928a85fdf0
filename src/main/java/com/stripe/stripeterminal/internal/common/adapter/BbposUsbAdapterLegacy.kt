package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import com.stripe.jvmcore.hardware.status.ReaderInfo
import com.stripe.stripeterminal.external.models.Reader
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull

internal class BbposUsbAdapterLegacy {

    private inner class DiscoverUsbReadersOperation {

        /**
         * Tries to establish a USB connection and disconnects once the value is received.
         * On success, it returns the USB device and its related metadata.
         */
        suspend fun getDeviceName(device: UsbDevice): Pair<UsbDevice, ReaderInfo>? = coroutineScope {
            // A connection needs to be established to disconnect.
            val connectedDevice = connect(device).firstOrNull()

            return@coroutineScope if (connectedDevice != null) {
                try {
                    // The finally block disconnects even when no info arrives or this call throws.
                    getDeviceInfo(connectedDevice).firstOrNull()
                } finally {
                    if (isActive) {
                        // NonCancellable lets the disconnect finish even if cancellation arrives
                        // while it is collecting.
                        withContext(NonCancellable) { disconnect().collect() }
                    } else {
                        // It's not safe to launch a new coroutine in a cancelled state because it will be cancelled immediately without executing any code.
                        // Use disconnectUnsafe, which does not perform any suspending work.
                        logger.i("disconnectUnsafe()")
                        disconnectUnsafe()
                    }
                }
            } else {
                null
            }
        }

        /**
         * Gets the devices info as a [ReaderInfo], emitting it once and then closing the flow.
         */
        suspend fun getDeviceInfo(
            usbDevice: UsbDevice,
        ): Flow<Pair<UsbDevice, ReaderInfo>> = callbackFlow {
            val subscription = readerStatusListener.readerInfoObservable.subscribe { readerInfo ->
                trySendBlocking(usbDevice to readerInfo)
                // Closing after the first value keeps the flow to one emission and lets awaitClose
                // dispose the subscription.
                close()
            }

            // Runs after the subscription exists, so a reply that arrives quickly is not missed.
            deviceController.getDeviceInfo()

            // Keeps the flow open until close or cancellation, and always disposes the
            // subscription.
            awaitClose { subscription.dispose() }
        }

        /**
         * Records the product names of the discovered USB readers and forwards the readers to the listener.
         */
        private fun onUpdateDiscoveredReaders(returnList: List<Reader>) = try {
            // Readers without a USB device or product name are left out.
            discoveredProductNames = returnList.mapNotNull { it.usbDevice?.productName }
            listener.onUpdateDiscoveredReaders(returnList)
        } catch (e: Exception) {
            // A failure here, including one thrown by the listener, goes to onUnexpectedFailure
            // instead of propagating.
            onUnexpectedFailure(e)
        }
    }
}
