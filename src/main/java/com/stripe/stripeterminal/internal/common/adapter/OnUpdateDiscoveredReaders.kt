/*
 * Turns the USB devices found during discovery into Reader objects and reports them through the
 * discovery operation. Each device has its device info fetched, reader info attached, unsupported
 * devices dropped and devices with no serial removed; then all remaining serials are looked up for
 * locations in one call. Cancellation is logged and rethrown, while terminal and other errors go
 * to failure handlers and end the call without reporting anything.
 */
package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import com.stripe.stripeterminal.external.models.LocationStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.makers.DeviceTypeMaker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

internal suspend fun BbposUsbAdapterLegacy.onUpdateDiscoveredReaders(
    scope: CoroutineScope,
    defaultScope: CoroutineScope,
    usbDevices: List<UsbDevice>,
    operation: BbposUsbAdapterLegacy.DiscoverUsbReadersOperation,
) {
    val readersWithDeviceInfo: List<Reader> =
        when (usbDevices.isEmpty()) {
            true -> {
                // An empty device list skips the lookups but still reports an empty list below.
                listOf()
            }

            else -> {
                try {
                    // The flow is cancellable, so a cancelled coroutine stops between devices
                    // instead of querying each one.
                    val usbDevicesWithDeviceInfo =
                        usbDevices.asFlow().cancellable().map { usbDevice: UsbDevice ->
                            usbDeviceWithDeviceInfo(operation = operation, coroutineScope = scope, usbDevice)
                        }

                    // Order matters: reader info must be attached before takeIfSupported can drop
                    // a device, and the serial filter makes the later non-null assertion hold.
                    val readers =
                        usbDevicesWithDeviceInfo
                            .map { operation.withReaderInfo(it) }
                            .mapNotNull { operation.takeIfSupported(it) }
                            .filter { (_, readerInfo) -> readerInfo.serial != null }
                            .toList()

                    when (readers.isEmpty()) {
                        true -> listOf()

                        false -> {
                            BbposUsbAdapterLegacy.LOGGER.d("readersWithDeviceInfo = $readers")

                            // Locations come back keyed by serial, for example two readers give
                            // two serials and at most two map entries.
                            val locations = getLocationsForDiscovery(readers.mapNotNull { it.second.serial })

                            readers.map { (device, deviceInfo) ->
                                val location = locations[deviceInfo.serial]

                                // A reader whose serial has no location entry gets NOT_SET and a
                                // null location.
                                Reader(
                                    deviceType = DeviceTypeMaker.fromSerial(deviceInfo.serial!!),
                                    locationStatus = if (location != null) LocationStatus.SET else LocationStatus.NOT_SET,
                                    deviceInfo = deviceInfo,
                                    usbDevice = device,
                                    location = location,
                                )
                            }
                        }
                    }
                } catch (ce: CancellationException) {
                    logger.w(ce, "DiscoverReaders was canceled by the user")
                    // Rethrown so the cancellation reaches the enclosing coroutine instead of
                    // being treated as a failure.
                    throw ce
                } catch (te: TerminalException) {
                    onFailure(te)
                    // Returning here means no readers are reported after a failure.
                    return
                } catch (e: Exception) {
                    onUnexpectedFailure(e)
                    return
                }
            }
        }

    // Discovery may have been cancelled while devices were queried, so nothing is reported then.
    if (operation.isCancelled) {
        return
    }

    defaultScope.launch {
        operation.reportDiscoveredReaders(readersWithDeviceInfo, apiClient)
    }
}
