/*
 * Drives a BBPOS reader for card transactions by turning a ReaderConfiguration into an EMV start
 * options table and sending it to the device controller. Connection and reader-info calls are
 * passed through unchanged to the connection and info controllers given to the constructor.
 * enableDevice sets the kernel's transaction type before it builds the options. disableDevice
 * cancels the card check only when the card status is not idle.
 */
package com.stripe.core.bbpos

import android.util.Log
import com.stripe.bbpos.bbdevice.BBDeviceController
import com.stripe.core.bbpos.emv.CheckCardModeConverter
import com.stripe.core.hardware.Reader
import com.stripe.core.hardware.ReaderConfiguration
import com.stripe.core.hardware.ReaderController
import com.stripe.core.hardware.emv.CardStatus
import com.stripe.core.hardware.emv.CombinedKernelInterface
import com.stripe.core.time.Clock
import java.util.Hashtable

/**
 * This class implements {@link ReaderController} for use with a BBPOS reader.
 */
class BBPOSReaderController(
    kernelInterface: CombinedKernelInterface,
    private val clock: Clock,
    private val deviceController: BBPOSDeviceController,
    private val bbposReaderConnectionController: BBPOSReaderConnectionController,
    private val bbposReaderInfoController: BBPOSReaderInfoController
) : ReaderController(kernelInterface) {

    companion object {
        const val TAG = "BBPOSReaderController"
    }

    /**
     * The options come from createStartEmvOptions, fed with the amount, the mapped goods or refund
     * type, the clock, the EMV transaction type and the check-card mode. quickChipOption is then
     * added to the same table, so startEmv receives both in a single call.
     */
    override fun enableDevice(configuration: ReaderConfiguration) {
        Log.i(TAG, "enableDevice")
        kernelInterface.setTransactionType(configuration.emvTransactionType)

        val transactionDetails: Hashtable<String, Any> = createStartEmvOptions(
            configuration.transactionAmount,
            when (configuration.transactionType) {
                // This when is used as a value and has no else, so a new
                // ReaderConfiguration.TransactionType constant will not compile until it is mapped
                // here.
                ReaderConfiguration.TransactionType.GOODS -> BBDeviceController.TransactionType.GOODS
                ReaderConfiguration.TransactionType.REFUND -> BBDeviceController.TransactionType.REFUND
            },
            clock,
            configuration.emvTransactionType,
            CheckCardModeConverter.toCheckCardMode(configuration.readersEnabled)
        )

        // Numeric quick chip option values expected by the BBPOS device
        transactionDetails.put("quickChipOption", when (configuration.quickChipMode) {
            // The mapping is exhaustive: USE_EMV gives 0, USE_CONFIG gives 1 and USE_QUICKCHIP
            // gives 2. A new QuickChipOption constant needs its own number here.
            ReaderConfiguration.QuickChipOption.USE_EMV -> 0
            ReaderConfiguration.QuickChipOption.USE_CONFIG -> 1
            ReaderConfiguration.QuickChipOption.USE_QUICKCHIP -> 2
        })

        deviceController.startEmv(transactionDetails)
    }

    override fun disableDevice(cardStatus: CardStatus) {
        Log.i(TAG, "disableDevice $cardStatus")

        // Only cancel the card check when the card status isn't idle.
        if (cardStatus != CardStatus.CARD_IDLE) {
            deviceController.cancelCheckCard()
        }
    }

    override fun requestReaderInfo() {
        bbposReaderInfoController.requestReaderInfo()
    }

    override fun connect(reader: Reader) {
        bbposReaderConnectionController.connect(reader)
    }

    override fun disconnect(reader: Reader) {
        bbposReaderConnectionController.disconnect(reader)
    }
}
