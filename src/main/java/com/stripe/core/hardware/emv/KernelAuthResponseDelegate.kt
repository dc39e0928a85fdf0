package com.stripe.core.hardware.emv

import com.stripe.jvmcore.hardware.emv.CardStatus
import com.stripe.jvmcore.hardware.emv.CheckForCardBehavior
import com.stripe.jvmcore.hardware.emv.Phase
import com.stripe.jvmcore.hardware.emv.TransactionResult
import com.stripe.jvmcore.hardware.emv.TransactionType

import fu.t0_2
import fu.v_2
import fu.x_2
import fu.y1_2

/**
 * Delegate that waits for an external auth response and completes the returned result when the
 * kernel reports its outcome.
 */
internal class KernelAuthResponseDelegate : KernelAuthDelegate() {
    private var deferredResult: v_2<TransactionResult>? = null
    /**
     * Holds final data only while a result is pending. It is empty after reset.
     */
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
            y1_2.a_2.a(it, null, 1, null)
            deferredResult = null
        }
    }

    override fun handleResult(kernelAutomator: KernelAutomator, result: TransactionResult.Result) {
        if (result == TransactionResult.Result.ICC_CARD_REMOVED) {
            kernelAutomator.handleCardStatus(CardStatus.NO_CARD)
        }

        kernelAutomator.idleCard()

        // With a pending result, the outcome and final data go to that result. Otherwise the
        // outcome goes straight to the listener, except card removal, which was already reported
        // as a card status.
        deferredResult?.apply {
            f0(TransactionResult(result, finalTlvBlob))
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

    override fun handleFinalData(tlvBlob: String) {
        // Final data arriving with no pending result is dropped.
        deferredResult?.let {
            finalTlvBlob = tlvBlob
        }
    }

    override fun handleAuthResponse(
        automator: KernelAutomator,
        tlvBlob: String
    ): t0_2<TransactionResult> {
        // Leaves the AUTH phase set by handleAuthRequest before the response reaches the kernel.
        automator.currentPhase = Phase.NONE
        automator.kernelController.sendAuthResponse(tlvBlob)

        deferredResult?.let {
            y1_2.a_2.a(it, null, 1, null)
        }

        val newResult: v_2<TransactionResult> = x_2.c(null, 1, null)
        // Only one result is pending at a time. The one returned here replaces any earlier one.
        deferredResult = newResult
        return newResult
    }

    override fun reset() {
        deferredResult?.let {
            y1_2.a_2.a(it, null, 1, null)
            deferredResult = null
        }
        // Cleared so that a stale blob is not attached to the next transaction's result.
        finalTlvBlob = ""
    }
}
