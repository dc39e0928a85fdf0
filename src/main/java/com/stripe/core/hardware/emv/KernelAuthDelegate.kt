/*
 * Shared base for the EMV authorization delegates that a KernelAutomator drives.
 * doHandleAuthRequest parses the kernel's TLV blob and picks the card interface from its entry
 * mode. It then forwards an AuthRequest to the automator's transaction listener and runs a
 * subclass hook with the automator as receiver. If parsing fails or the entry mode is unknown, it
 * reports a device failure and cancels the kernel callback instead. The abstract methods cover the
 * later steps: final data, the host's auth response, the transaction result, cancellation and
 * reset between transactions.
 */
package com.stripe.core.hardware.emv

import com.stripe.core.stripeterminal.log.AndroidLog
import com.stripe.jvmcore.hardware.emv.InterfaceType
import com.stripe.jvmcore.hardware.emv.TlvMap
import com.stripe.jvmcore.hardware.emv.TransactionResult
import com.stripe.jvmcore.hardware.emv.TransactionType

import kotlinx.coroutines.Deferred
internal abstract class KernelAuthDelegate {
    /**
     * onSuccess runs only after the listener has received the request, so subclasses can reply to
     * the kernel or change the automator's phase at that point.
     */
    protected fun doHandleAuthRequest(
        kernelAutomator: KernelAutomator,
        tlvBlob: String,
        callbackInterface: CombinedKernelInterface,
        transactionType: TransactionType,
        tag: String,
        onSuccess: KernelAutomator.() -> Unit = {}
    ) {
        val tlvMap = TlvMap.toTlvMap(tlvBlob)
        if (tlvMap == null) {
            AndroidLog.w(tag, "EMV blob was unable to be parsed")
            sendTransactionFailure(kernelAutomator, callbackInterface)
            return
        }

        // map TLV EntryModeType "9F39" to stripe interface type which is represented by kernel
        val interfaceType = when (tlvMap["9F39"]) {
            "91", "07" -> InterfaceType.CONTACTLESS
            "05" -> InterfaceType.CONTACT
            else -> null
        }

        // A missing 9F39 tag also ends here, because the lookup yields null. For example, "07"
        // gives contactless, "05" gives contact and "06" gives a failure.
        if (interfaceType == null) {
            AndroidLog.w(tag, "Received unknown entry mode of ${tlvMap["9F39"]}")
            sendTransactionFailure(kernelAutomator, callbackInterface)
            return
        }

        kernelAutomator.transactionListener.handleAuthRequest(
            AuthRequest(
                transactionType,
                interfaceType,
                tlvMap.sourceType,
                tlvBlob,
                callbackInterface
            )
        )

        kernelAutomator.onSuccess()
    }

    /**
     * Reports DEVICE_FAILURE with no TLV data to the listener, then cancels the kernel callback
     * interface.
     */
    private fun sendTransactionFailure(
        kernelAutomator: KernelAutomator,
        callbackInterface: CombinedKernelInterface
    ) {
        kernelAutomator.transactionListener.handleTransactionResult(
            TransactionResult(
                TransactionResult.Result.DEVICE_FAILURE, null
            )
        )
        callbackInterface.cancel()
    }

    abstract fun handleResult(kernelAutomator: KernelAutomator, result: TransactionResult.Result)
    abstract fun handleFinalData(tlvBlob: String)
    abstract fun handleAuthRequest(
        kernelAutomator: KernelAutomator,
        tlvBlob: String,
        callbackInterface: CombinedKernelInterface,
        transactionType: TransactionType,
        tag: String,
    )
    abstract fun handleAuthResponse(
        automator: KernelAutomator,
        tlvBlob: String,
    ): Deferred<TransactionResult>
    abstract fun cancel()
    abstract fun reset()
}
