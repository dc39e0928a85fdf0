/*
 * On entering the update-check state, starts a reader settings read with auto and server checks
 * turned on. It does this only when the latest update summary says a check is in progress;
 * otherwise it cancels.
 */
package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.hardware.updates.ReaderConfigurationUpdateController
import com.stripe.core.readerupdate.UpdateState

internal class CheckForUpdateHandler(
    private val readerConfigurationUpdateController: ReaderConfigurationUpdateController,
) : TransactionStateHandler(TransactionState.CHECK_FOR_UPDATE) {
    override fun onEnter(
        data: ApplicationData?,
        fromState: TransactionState?,
    ) {
        // Null data or a null update summary compares unequal here, so that case also leads to
        // CANCELLED.
        if (data?.updateSummary?.state == UpdateState.CHECKING_FOR_UPDATE) {
            readerConfigurationUpdateController.readSettings(
                true,
                auto = true,
                serverCheck = true,
            )
        } else {
            transitionTo(TransactionState.CANCELLED)
        }
    }
}
