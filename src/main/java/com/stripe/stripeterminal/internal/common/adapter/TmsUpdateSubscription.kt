/*
 * Handles a target version result during a software update check. While a check-for-update
 * operation is in progress, a present version becomes a ReaderSoftwareUpdate sent on the channel.
 * An absent version instead fails the operation with UNEXPECTED_SDK_ERROR. In every case the
 * channel is closed afterwards, so no later version result gets through.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.hardware.Optional
import com.stripe.core.hardware.updates.ReaderVersion
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.adapter.BbposAdapterLegacy.CheckForUpdateOperation
import com.stripe.stripeterminal.internal.common.makers.ReaderSoftwareUpdateMaker
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class TmsUpdateSubscription(
    private val legacy: BbposAdapterLegacy,
    private val reader: Reader,
    private val scope: ProducerScope<ReaderSoftwareUpdate?>,
    private val operation: CheckForUpdateOperation
) : Consumer<Optional<ReaderVersion>> {
    override fun accept(it: Optional<ReaderVersion>) {
        // Only the type of the adapter's current operation is tested, not whether it is the same
        // object as operation.
        if (legacy.operationInProgress is CheckForUpdateOperation) {
            // Only act while a check-for-update operation is still in progress
            when (it) {
                is Optional.Present -> {
                    // If we have a version, create and emit a software update object
                    val update = ReaderSoftwareUpdateMaker.create(reader, it.value)
                    // Blocks this rx callback thread until the channel accepts the update or is
                    // closed. A failed send is ignored.
                    scope.trySendBlocking(update)
                }
                is Optional.Absent -> {
                    // If there's no version available, complete the operation with an exception
                    operation.setException(
                        TerminalException(
                            TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                            "No target version returned"
                        )
                    )
                }
            }
        }
        // The close also runs when no check is in progress, which ends the flow without a value.
        // After an absent version nothing is sent either, so a first() collector gets a
        // NoSuchElementException.
        scope.close()
    }
}
