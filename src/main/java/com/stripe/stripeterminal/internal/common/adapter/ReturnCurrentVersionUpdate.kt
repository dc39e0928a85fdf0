package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.internal.common.adapter.BbposAdapterLegacy.CheckForUpdateOperation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Checks the TMS target version for the operation's reader and returns the first value the
 * resulting flow emits.
 */
internal class ReturnCurrentVersionUpdate(
    private val operation: CheckForUpdateOperation
) {
    /**
     * first() cancels the flow after one value, which disposes its subscriptions. It throws
     * NoSuchElementException if the flow completes without emitting.
     */
    suspend operator fun invoke(scope: CoroutineScope): ReaderSoftwareUpdate? {
        val reader = operation.reader
        return operation.checkTmsTargetVersion(reader).first()
    }
}
