package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import com.stripe.jvmcore.hardware.status.ReaderInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that transforms the value emitted by the upstream from UsbDevice to Pair of
 * UsbDevice and ReaderInfo, skipping devices for which no result is available.
 */
internal class UsbDeviceNameCollector<T>(
    private val downstream: FlowCollector<Pair<UsbDevice, ReaderInfo>>,
    private val operation: BbposUsbAdapterLegacy.DiscoverUsbReadersOperation
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val usbDevice = value as UsbDevice
        // A null result from getDeviceName drops the device, so downstream may see fewer values
        // than upstream; the emitted pair comes straight from getDeviceName.
        operation.getDeviceName(usbDevice)?.let { downstream.emit(it) }
    }
}
