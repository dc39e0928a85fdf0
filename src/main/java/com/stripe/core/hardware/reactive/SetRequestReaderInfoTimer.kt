/*
 * Records a Timer as the request_reader_info entry of a ReaderScope builder, changing that builder
 * and returning nothing.
 */
package com.stripe.core.hardware.reactive

import com.stripe.proto.model.observability.health.domains.bbpos.ReaderScope
import com.stripe.proto.model.observability.health.metrictype.Timer

private object SetRequestReaderInfoTimer : (ReaderScope.Builder, Timer) -> Unit {
    override fun invoke(builder: ReaderScope.Builder, timer: Timer) {
        builder.request_reader_info = timer
    }
}
