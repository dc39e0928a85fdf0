/*
 * Runs a reader software update check as a callback-driven producer. It subscribes to the legacy
 * adapter's target version and reader exception streams, starts the check, and then suspends until
 * the channel closes. Target version results go to TmsUpdateSubscription, which emits an update or
 * sets an exception and then closes the channel. Reader exceptions go to TmsExceptionSubscription,
 * which emits null. Both subscriptions are disposed on close.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.internal.common.adapter.BbposAdapterLegacy.CheckForUpdateOperation
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class CheckTmsTargetVersionFlow(
    private val legacy: BbposAdapterLegacy,
    private val reader: Reader,
    private val operation: CheckForUpdateOperation
) {
    suspend operator fun invoke(scope: ProducerScope<ReaderSoftwareUpdate?>) {
        var updateSubscription: Disposable?
        var exceptionSubscription: Disposable?

        updateSubscription = legacy.updateListener.readerTargetVersionObservable.subscribe(
            TmsUpdateSubscription(legacy, reader, scope, operation)
        )
        exceptionSubscription = legacy.readerStatusListener.readerExceptionObservable.subscribe(
            TmsExceptionSubscription(scope)
        )

        // Start the update check only after both subscriptions are in place
        legacy.readerUpdateController.checkForUpdates()

        // Dispose both subscriptions once the flow closes
        scope.awaitClose(CheckTmsDisposer(updateSubscription, exceptionSubscription))
    }
}
