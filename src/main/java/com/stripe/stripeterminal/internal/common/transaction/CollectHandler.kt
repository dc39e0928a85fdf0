/*
 * Handles card collection. On entry it enables the reader with the summary's reader configuration.
 * Each data update then sends control back to payment processing once a card is inserted, an
 * insert fails, an error appears or a payment is present.
 */
package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.hardware.ReaderController
import com.stripe.jvmcore.hardware.emv.CardStatus
import com.stripe.jvmcore.transaction.ChargeAttempt

internal class CollectHandler(
    private val readerController: ReaderController,
) : TransactionStateHandler(
    TransactionState.COLLECT,
) {
    override fun onEnter(
        data: ApplicationData?,
        fromState: TransactionState?,
    ) {
        // Enabling is skipped for an extended attempt, which is the case when
        // COLLECT_PAYMENT_PRESENT sends control back here. A null summary or configuration also
        // skips enabling.
        if (data?.summary?.chargeAttempt !is ChargeAttempt.ExtendedAttempt) {
            data
                ?.summary
                ?.readerConfiguration
                ?.let(readerController::enable)
        }
    }

    override fun onApplicationDataUpdate(
        new: ApplicationData,
        oldData: ApplicationData?,
    ) {
        // The checks run in order, so card status wins over a summary error, and an error wins
        // over hasPayment when both are set. If none of them matches, the state stays in collect.
        if (new.cardStatus == CardStatus.CARD_PROCESSING) {
            // Card was inserted, go back to payment processing.
            transitionTo(
                TransactionState.PAYMENT_PROCESSING,
                "Contact",
            )
        } else if (new.cardStatus == CardStatus.CARD_NOT_WORKING) {
            // Bad insert, go back to payment processing
            transitionTo(TransactionState.PAYMENT_PROCESSING, "Contact - bad insert")
        } else if (new.summary?.error != null) {
            // Transaction error, go back to payment processing
            transitionTo(
                TransactionState.PAYMENT_PROCESSING,
                "Transaction error",
            )
        } else if (new.summary?.hasPayment == true) {
            // Swipe or tap was successful, go back to payment processing.
            transitionTo(
                TransactionState.PAYMENT_PROCESSING,
                "Magstripe or contactless",
            )
        }
    }
}
