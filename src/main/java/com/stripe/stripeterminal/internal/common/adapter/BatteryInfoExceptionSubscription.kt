/*
 * Turns every reader exception into a null battery reading on a producer channel. The consumer
 * receives a value instead of an error, and the exception itself is discarded.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.jvmcore.hardware.status.ReaderException
import com.stripe.stripeterminal.external.models.ReaderBatteryInfo
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class BatteryInfoExceptionSubscription(
    private val scope: ProducerScope<ReaderBatteryInfo?>
) : Consumer<ReaderException> {
    /**
     * Unlike the success path, this path leaves the channel open.
     */
    override fun accept(it: ReaderException) {
        // Any reader error emits null instead of battery info
        scope.trySendBlocking(null)
    }
}
