/*
 * While the cardholder is choosing an EMV application, watches each data update and moves on to
 * payment processing once the summary no longer asks for an application selection.
 */
package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.jvmcore.hardware.emv.Confirmation

internal class ApplicationSelectionHandler : TransactionStateHandler(TransactionState.APPLICATION_SELECTION) {
    override fun onApplicationDataUpdate(
        new: ApplicationData,
        oldData: ApplicationData?,
    ) {
        // A null summary also fails this type check and so triggers the transition.
        if (new.summary?.confirmation !is Confirmation.ApplicationSelection) {
            transitionTo(
                TransactionState.PAYMENT_PROCESSING,
                "Application selected",
            )
        }
    }
}
