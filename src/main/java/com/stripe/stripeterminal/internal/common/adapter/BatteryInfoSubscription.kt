/*
 * Converts a received reader info into a battery reading, sends it on the producer channel, and
 * then closes the channel so the flow completes.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.jvmcore.hardware.status.ReaderInfo
import com.stripe.stripeterminal.external.models.ReaderBatteryInfo
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class BatteryInfoSubscription(
    private val scope: ProducerScope<ReaderBatteryInfo?>,
) : Consumer<ReaderInfo> {
    override fun accept(it: ReaderInfo) {
        scope.trySendBlocking(ReaderBatteryInfo.fromReaderInfo(it))
        // Closing after the send ends the flow. Any later reader info send then fails quietly on
        // the closed channel.
        scope.close()
    }
}
