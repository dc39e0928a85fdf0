/*
 * Authorization delegate for flows where no host response is awaited. Once an auth request is
 * forwarded, it answers the kernel itself with a fixed declined response and sets authReceived.
 * Later transaction results reach the listener only if no auth request was handled, because the
 * listener already got the request through handleAuthRequest. reset clears the flag between
 * transactions.
 */
package com.stripe.core.hardware.emv

import com.stripe.jvmcore.hardware.emv.CardStatus
import com.stripe.jvmcore.hardware.emv.CheckForCardBehavior
import com.stripe.jvmcore.hardware.emv.TransactionResult
import com.stripe.jvmcore.hardware.emv.TransactionType

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CompletableDeferred

internal class KernelAuthNoResponseDelegate : KernelAuthDelegate() {
    /**
     * Set only after a successful doHandleAuthRequest and cleared only by reset.
     */
    private var authReceived = false

    override fun handleAuthRequest(
        kernelAutomator: KernelAutomator,
        tlvBlob: String,
        callbackInterface: CombinedKernelInterface,
        transactionType: TransactionType,
        tag: String,
    ) {
        doHandleAuthRequest(kernelAutomator, tlvBlob, callbackInterface, transactionType, tag) {
            // Reply to the kernel with a declined auth response (tag 8A, code "05")
            kernelAutomator.kernelController.sendAuthResponse("8A023035")
            authReceived = true
        }
    }

    @Suppress("EmptyFunctionBlock")
    override fun cancel() {}

    /**
     * A removed card is reported as the NO_CARD card status rather than as a result. Either way
     * the card is idled, and when the connected reader polls for card removal, the automator
     * checks for an inserted card again.
     */
    override fun handleResult(kernelAutomator: KernelAutomator, result: TransactionResult.Result) {
        if (result == TransactionResult.Result.ICC_CARD_REMOVED) {
            kernelAutomator.handleCardStatus(CardStatus.NO_CARD)
        } else if (!authReceived) {
            kernelAutomator.transactionListener.handleTransactionResult(
                TransactionResult(result, null)
            )
        }

        kernelAutomator.idleCard()

        if (kernelAutomator.connectedReaderProvider.get()?.checkForCardBehavior ==
            CheckForCardBehavior.POLL_FOR_CARD_REMOVAL
        ) {
            kernelAutomator.checkForInsertedCard()
        }
    }

    @Suppress("EmptyFunctionBlock")
    override fun handleFinalData(tlvBlob: String) {}

    override fun handleAuthResponse(
        automator: KernelAutomator,
        tlvBlob: String
    ): Deferred<TransactionResult> {
        // No response is expected in this mode, so hand back an already cancelled result
        val deferred: CompletableDeferred<TransactionResult> = CompletableDeferred()
        deferred.cancel()
        return deferred
    }

    override fun reset() {
        authReceived = false
    }
}
