/*
 * While the cardholder is choosing an account, watches each data update and moves on to payment
 * processing once the summary no longer asks for an account selection.
 */
package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.jvmcore.hardware.emv.Confirmation

internal class AccountSelectionHandler : TransactionStateHandler(TransactionState.ACCOUNT_SELECTION) {
    override fun onApplicationDataUpdate(
        new: ApplicationData,
        oldData: ApplicationData?,
    ) {
        // A null summary also fails this type check and so triggers the transition.
        if (new.summary?.confirmation !is Confirmation.AccountSelection) {
            transitionTo(
                TransactionState.PAYMENT_PROCESSING,
                "Account selected",
            )
        }
    }
}
