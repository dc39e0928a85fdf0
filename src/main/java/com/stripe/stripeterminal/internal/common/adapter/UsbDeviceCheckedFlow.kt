package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class is a wrapper around a [Flow] of [UsbDevice] objects.
 *
 * @param upstream The source [Flow] that emits [UsbDevice] objects.
 * @param operation An instance of [BbposUsbAdapterLegacy.DiscoverUsbReadersOperation] used to check
 *   the permission for a USB device.
 */
internal class UsbDeviceCheckedFlow(
    private val upstream: Flow<UsbDevice>,
    private val operation: BbposUsbAdapterLegacy.DiscoverUsbReadersOperation
) : Flow<UsbDevice> {
    /**
     * Every device the upstream emits goes through the permission check before the given collector
     * sees it; nothing is dropped.
     */
    override suspend fun collect(collector: FlowCollector<UsbDevice>) =
        upstream.collect(UsbDeviceCheckedCollector(collector, operation))
}
