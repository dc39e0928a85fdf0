package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that transforms the value emitted by the upstream from UsbDevice to UsbDevice
 * post permission check.
 */
internal class UsbDeviceCheckedCollector<T>(
    private val downstream: FlowCollector<UsbDevice>,
    private val operation: BbposUsbAdapterLegacy.DiscoverUsbReadersOperation
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val usbDevice = value as UsbDevice
        // Each upstream device yields exactly one emission, whatever the permission check returns.
        downstream.emit(operation.checkUsbPermission(usbDevice))
    }
}
