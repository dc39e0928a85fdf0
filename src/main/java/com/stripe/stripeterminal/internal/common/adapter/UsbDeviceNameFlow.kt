package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import com.stripe.jvmcore.hardware.status.ReaderInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow to get the name of a USB device.
 *
 * When the upstream emits a [UsbDevice], this flow calls getDeviceName to retrieve the
 * corresponding [ReaderInfo] and emits both as a [Pair].
 *
 * @param upstream The source [Flow] emitting [UsbDevice] instances.
 * @param operation The [BbposUsbAdapterLegacy.DiscoverUsbReadersOperation] responsible for getting
 *   reader info.
 */
internal class UsbDeviceNameFlow(
    private val upstream: Flow<UsbDevice>,
    private val operation: BbposUsbAdapterLegacy.DiscoverUsbReadersOperation,
) : Flow<Pair<UsbDevice, ReaderInfo>> {
    /**
     * Each collect builds a fresh name collector; one upstream device yields zero or one pair,
     * never more.
     */
    override suspend fun collect(collector: FlowCollector<Pair<UsbDevice, ReaderInfo>>) =
        upstream.collect(UsbDeviceNameCollector(collector, operation))
}
