package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import com.stripe.jvmcore.hardware.status.ReaderInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that filters out USB device infos that belong to unsupported device types based on
 * the reader serial number prefix.
 */
internal class UsbReaderSerialFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val usbDeviceInfo = value as Pair<UsbDevice, ReaderInfo>
        // A reader with a null serial matches no prefix and is passed on; a serial starting with
        // any prefix of any unsupported type is dropped.
        val isUsbSerialUnsupported = BbposUsbAdapterLegacy.UNSUPPORTED_USB_DEVICE_TYPE.any { device ->
            device.serialPrefixes.any { serialNumber ->
                usbDeviceInfo.second.serial
                    ?.startsWith(serialNumber) ?: false
            }
        }

        if (!isUsbSerialUnsupported) {
            // emit the value if it's not an unsupported USB device
            downstream.emit(value)
        }
    }
}
