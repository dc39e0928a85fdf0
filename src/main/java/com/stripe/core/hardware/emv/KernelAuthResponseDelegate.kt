/*
 * Authorization delegate that waits for the host's auth response. handleAuthRequest forwards the
 * request and moves the automator to the AUTH phase. handleAuthResponse sends the host's TLV to
 * the kernel and returns a fresh deferred. handleResult completes that deferred with the result
 * and the final TLV data stored by handleFinalData. Only one pending deferred is kept, and a new
 * auth response, cancel or reset cancels the previous one.
 */
package com.stripe.core.hardware.emv

import com.stripe.jvmcore.hardware.emv.CardStatus
import com.stripe.jvmcore.hardware.emv.CheckForCardBehavior
import com.stripe.jvmcore.hardware.emv.Phase
import com.stripe.jvmcore.hardware.emv.TransactionResult
import com.stripe.jvmcore.hardware.emv.TransactionType

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CompletableDeferred

internal class KernelAuthResponseDelegate : KernelAuthDelegate() {
    /**
     * Non-null only between handleAuthResponse and the next handleResult, cancel or reset.
     */
    private var deferredResult: CompletableDeferred<TransactionResult>? = null
    private var finalTlvBlob: String = ""

    override fun handleAuthRequest(
        kernelAutomator: KernelAutomator,
        tlvBlob: String,
        callbackInterface: CombinedKernelInterface,
        transactionType: TransactionType,
        tag: String
    ) {
        doHandleAuthRequest(kernelAutomator, tlvBlob, callbackInterface, transactionType, tag) {
            currentPhase = Phase.AUTH
        }
    }

    override fun cancel() {
        deferredResult?.let {
            it.cancel()
            deferredResult = null
        }
    }

    override fun handleResult(kernelAutomator: KernelAutomator, result: TransactionResult.Result) {
        if (result == TransactionResult.Result.ICC_CARD_REMOVED) {
            kernelAutomator.handleCardStatus(CardStatus.NO_CARD)
        }

        kernelAutomator.idleCard()

        // With a pending deferred, the result goes to whoever awaits the auth response. Otherwise
        // it goes straight to the listener, except for a removed card, which was already reported
        // as the NO_CARD status.
        deferredResult?.apply {
            complete(TransactionResult(result, finalTlvBlob))
            deferredResult = null
        } ?: run {
            if (result != TransactionResult.Result.ICC_CARD_REMOVED) {
                kernelAutomator.transactionListener.handleTransactionResult(
                    TransactionResult(result, null)
                )
            }
        }

        if (kernelAutomator.connectedReaderProvider.get()?.checkForCardBehavior ==
            CheckForCardBehavior.POLL_FOR_CARD_REMOVAL
        ) {
            kernelAutomator.checkForInsertedCard()
        }
    }

    /**
     * Final data is kept only while a response is pending, so blobs that arrive outside that
     * window are dropped.
     */
    override fun handleFinalData(tlvBlob: String) {
        deferredResult?.let {
            finalTlvBlob = tlvBlob
        }
    }

    override fun handleAuthResponse(
        automator: KernelAutomator,
        tlvBlob: String
    ): Deferred<TransactionResult> {
        automator.currentPhase = Phase.NONE
        automator.kernelController.sendAuthResponse(tlvBlob)

        deferredResult?.let {
            it.cancel()
        }

        val newResult: CompletableDeferred<TransactionResult> = CompletableDeferred()
        deferredResult = newResult
        return newResult
    }

    override fun reset() {
        deferredResult?.let {
            it.cancel()
            deferredResult = null
        }
        finalTlvBlob = ""
    }
}
