/*
 * Wraps a flow of device and reader-info pairs so that each pair passes through
 * UsbReaderSerialFilterCollector, which drops any pair whose serial starts with an unsupported
 * prefix.
 */
package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import com.stripe.jvmcore.hardware.status.ReaderInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UsbReaderSerialFilterFlow(
    private val upstream: Flow<Pair<UsbDevice, ReaderInfo>>
) : Flow<Pair<UsbDevice, ReaderInfo>> {
    /**
     * Each call to collect starts a new collection of upstream with a fresh filtering collector.
     */
    override suspend fun collect(
        collector: FlowCollector<Pair<UsbDevice, ReaderInfo>>
    ) = upstream.collect(UsbReaderSerialFilterCollector(collector))
}
