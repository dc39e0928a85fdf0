/*
 * On entering the cancelled state, stops whatever work the previous state had started, then moves
 * straight to the empty state. The first when chooses the reader-side cancel based on the source
 * state. The second stops discovery for the discovery and connection states. The transition runs
 * last.
 */
package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.hardware.DiscoveryController
import com.stripe.core.hardware.ReaderController
import com.stripe.core.readerupdate.UpdateInstaller

internal class CancelledHandler(
    private val discoveryController: DiscoveryController,
    private val readerController: ReaderController,
    private val updateInstaller: UpdateInstaller,
) : TransactionStateHandler(TransactionState.CANCELLED) {
    override fun onEnter(
        data: ApplicationData?,
        fromState: TransactionState?,
    ) {
        // Tipping stops the tip prompt. The listed setup states skip the reader cancel. Any other
        // source state, including null or COLLECT, falls to readerController.cancel().
        when (fromState) {
            TransactionState.TIPPING_SELECTION -> {
                readerController.stopTippingSelection()
            }

            TransactionState.REMOVE,
            TransactionState.DISCOVER,
            TransactionState.CONNECT,
            TransactionState.DISCONNECT,
            TransactionState.READER_INFO,
            TransactionState.CHECK_FOR_UPDATE,
            TransactionState.INSTALL_UPDATES,
            TransactionState.START_SESSION,
            -> {
                // Among these setup states, only INSTALL_UPDATES also cancels the update
                // installer.
                if (fromState == TransactionState.INSTALL_UPDATES) {
                    updateInstaller.cancel()
                }
            }
            else ->
                readerController.cancel()
        }

        when (fromState) {
            TransactionState.DISCOVER,
            TransactionState.CONNECT,
            TransactionState.DISCONNECT,
            TransactionState.READER_INFO,
            -> discoveryController.stopDiscover()

            else -> {}
        }

        // Runs after the cleanup calls, so EMPTY is entered only once they have been issued.
        transitionTo(
            TransactionState.EMPTY,
            "Transaction cancelled",
        )
    }
}
