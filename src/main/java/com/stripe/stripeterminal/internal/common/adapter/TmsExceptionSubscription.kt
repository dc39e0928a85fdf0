/*
 * Turns each reader exception raised during a software update check into a null update on the
 * producer channel, and discards the exception itself.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.hardware.status.ReaderException
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class TmsExceptionSubscription(
    private val scope: ProducerScope<ReaderSoftwareUpdate?>
) : Consumer<ReaderException> {
    /**
     * The channel stays open here, so the flow ends only when something else closes it.
     */
    override fun accept(it: ReaderException) {
        // Any reader error emits null instead of an update
        scope.trySendBlocking(null)
    }
}
