/*
 * Stores a counter event as the unexpected-disconnect field of a USB connectivity scope builder;
 * the object is itself a function of builder and counter.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.UsbScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter

internal object IncrementUnexpectedDisconnect : (UsbScope.Builder, Counter) -> Unit {
    override fun invoke(
        builder: UsbScope.Builder,
        event: Counter,
    ) {
        builder.unexpected_disconnect = event
    }
}
