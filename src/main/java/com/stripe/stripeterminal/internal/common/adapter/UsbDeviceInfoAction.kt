/*
 * Usable wherever a suspend (UsbDevice) -> Unit is expected; the device argument is ignored, and
 * only the operation's cancellation state decides the outcome.
 */
package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// Cancels the scope once the discovery operation has been cancelled.
private class UsbDeviceInfoAction(
    private val operation: BbposUsbAdapterLegacy.DiscoverUsbReadersOperation,
    private val scope: CoroutineScope
) : suspend (UsbDevice) -> Unit {
    override suspend fun invoke(usbDevice: UsbDevice) {
        // When the operation is not cancelled, the call does nothing and the scope keeps running.
        if (operation.isCancelled()) {
            scope.cancel()
        }
    }
}
