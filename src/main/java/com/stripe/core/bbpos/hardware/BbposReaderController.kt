/*
 * Adapts the generic ReaderController to a BBPOS device. Connection, session, debug-log and
 * reader-info calls are forwarded to the BBPOS connection and info controllers, while input-amount
 * and card-check calls go to the device controller wrapper. enableDevice first sets the kernel
 * transaction type, then chooses a BBPOS CheckCardMode from the connected reader's model, and
 * finally hands both the configuration and that mode to the base class's startEmv.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.bbpos.sdk.CheckCardMode
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import com.stripe.core.bbpos.hardware.emv.CheckCardModeConverter
import com.stripe.core.hardware.Reader
import com.stripe.core.hardware.ReaderController
import com.stripe.core.hardware.dagger.BluetoothUsbPinPadReaders
import com.stripe.core.hardware.emv.CombinedKernelInterface
import com.stripe.core.hardware.tipping.TipConfigValidationResult
import com.stripe.core.stripeterminal.log.AndroidLog
import com.stripe.jvmcore.hardware.ReaderConfiguration
import com.stripe.jvmcore.hardware.emv.CardStatus
import com.stripe.jvmcore.time.Clock
import com.stripe.proto.model.config.ReaderFeatureFlags
import java.util.EnumSet
import javax.inject.Provider

internal class BbposReaderController(
    kernelInterface: CombinedKernelInterface,
    override val clock: Clock,
    private val deviceController: DeviceControllerWrapper,
    private val bbposReaderConnectionController: BbposReaderConnectionController,
    private val bbposReaderInfoController: BbposReaderInfoController,
    private val connectedReaderProvider: Provider<Reader?>,
    override val featureFlagsProvider: Provider<ReaderFeatureFlags>
) : ReaderController(kernelInterface), DelegatedDeviceController {

    override fun connect(reader: Reader) {
        bbposReaderConnectionController.connect(reader)
    }

    @BluetoothUsbPinPadReaders
    override fun disableInputAmount() {
        AndroidLog.i(TAG, "disableInputAmount")
        deviceController.disableInputAmount()
    }

    @BluetoothUsbPinPadReaders
    override fun enableInputAmount(tipConfigValidationResult: TipConfigValidationResult) {
        AndroidLog.i(TAG, "enableInputAmount")
        deviceController.enableInputAmount(tipConfigValidationResult)
    }

    override fun requestReaderBatteryInfo() {
        bbposReaderInfoController.requestReaderBatteryInfo()
    }

    override fun requestReaderInfo() {
        bbposReaderInfoController.requestReaderInfo()
    }

    /**
     * A card check is cancelled only when the card status is not idle; when the status is
     * CARD_IDLE, nothing is sent to the device.
     */
    override fun disableDevice(cardStatus: CardStatus) {
        AndroidLog.i(TAG, "disableDevice $cardStatus")
        if (cardStatus != CardStatus.CARD_IDLE) {
            deviceController.cancelCheckCard()
        }
    }

    override fun disconnect(reader: Reader) {
        bbposReaderConnectionController.disconnect(reader)
    }

    override fun enableDevice(configuration: ReaderConfiguration) {
        AndroidLog.i(TAG, "enableDevice")
        // The transaction type is set on the kernel before startEmv runs, so the kernel has it
        // when the transaction starts.
        kernelInterface.setTransactionType(configuration.getEmvTransactionType())
        // for wisepad3 we need to translate the ReaderConfiguration to a BBPOS CheckCardMode
        val readerConfiguration = connectedReaderProvider.get()
        // Chipper1x readers always use SWIPE_OR_INSERT, whatever readers the configuration
        // enables.
        val setReaderMode = if (readerConfiguration is Reader.BluetoothReader.Chipper1xReader) {
            CheckCardMode.SWIPE_OR_INSERT
        } else if (readerConfiguration is Reader.BluetoothReader.Wisepad3Reader ||
            readerConfiguration is Reader.UsbReader.Wisepad3Reader ||
            readerConfiguration is Reader.UsbReader.Wisepad3SReader
        ) {
            // MAGSTRIPE is removed from the enabled readers before conversion. The filtered result
            // is a List, and EnumSet.copyOf throws IllegalArgumentException on an empty
            // non-EnumSet collection, so at least one non-magstripe reader type must be enabled.
            CheckCardModeConverter
                .toCheckCardMode(
                    EnumSet.copyOf(configuration.getReadersEnabled().filterNot {
                        it == ReaderConfiguration.ReaderType.MAGSTRIPE
                    })
                )
        } else {
            // Readers other than Chipper1x and the Wisepad3 variants pass a null mode to startEmv.
            null // We don't handle the other BBPOS readers
        }
        startEmv(
            deviceController = deviceController,
            configuration = configuration,
            setReaderMode = setReaderMode
        )
    }

    override fun setDebugLogEnabled(enabled: Boolean) {
        bbposReaderConnectionController.setDebugLogEnabled(enabled)
    }

    override fun startSession(reader: Reader) {
        bbposReaderConnectionController.startSession(reader)
    }

    companion object {
        const val TAG = "BbposReaderController"
    }
}
