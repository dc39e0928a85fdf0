/*
 * After a payment is presented, disables the reader on entry and then waits for the charge
 * attempt. A completed attempt leads to the charge attempt summary, and an extended attempt
 * returns to collect for another try.
 */
package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.hardware.ReaderController
import com.stripe.jvmcore.transaction.ChargeAttempt

internal class CollectPaymentPresentHandler(private val readerController: ReaderController) :
    TransactionStateHandler(TransactionState.COLLECT_PAYMENT_PRESENT) {
    override fun onEnter(data: ApplicationData?, fromState: TransactionState?) {
        // Entry from PAYMENT_COMPLETE leaves the reader as it is. Any other source state,
        // including null, disables it.
        if (fromState != TransactionState.PAYMENT_COMPLETE) {
            readerController.disable()
        }
    }

    override fun onApplicationDataUpdate(
        new: ApplicationData,
        oldData: ApplicationData?,
    ) {
        if (new.summary?.chargeAttempt is ChargeAttempt.CompletedAttempt) {
            transitionTo(
                TransactionState.CHARGE_ATTEMPT_SUMMARY,
                "Showing charge attempt summary"
            )
        }
        else if (new.summary?.chargeAttempt is ChargeAttempt.ExtendedAttempt) {
            transitionTo(
                TransactionState.COLLECT,
                "Re-attempting collect"
            )
        }
    }
}
