/*
 * Sends a null battery reading into a producer channel when a device-busy signal arrives, but only
 * if the legacy adapter's current operation is a battery info request.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.ReaderBatteryInfo
import com.stripe.stripeterminal.internal.common.adapter.BbposAdapterLegacy.RequestReaderBatteryInfoOperation
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class BatteryInfoDeviceBusySubscription(
    private val legacy: BbposAdapterLegacy,
    private val scope: ProducerScope<ReaderBatteryInfo?>
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        // Busy signals that arrive during any other operation are dropped, and the channel is
        // never closed here.
        if (legacy.operationInProgress is RequestReaderBatteryInfoOperation) {
            // While the battery info request is still in progress, a busy device emits null
            scope.trySendBlocking(null)
        }
    }
}
