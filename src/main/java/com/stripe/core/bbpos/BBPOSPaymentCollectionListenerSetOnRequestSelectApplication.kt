package com.stripe.core.bbpos

import com.stripe.proto.model.observability.health.domains.bbpos.PaymentsScope
import com.stripe.proto.model.observability.health.metrictype.Gauge

/**
 * Record a [Gauge] event to the gauge for the on request select application event within the
 * [PaymentsScope] object.
 */
private object BBPOSPaymentCollectionListenerSetOnRequestSelectApplication : (PaymentsScope.Builder, Gauge) -> Unit {
    /**
     * This field holds a Gauge, not a Counter; the assignment keeps only the most recent reading.
     */
    override fun invoke(recordGauge: PaymentsScope.Builder, event: Gauge) {
        recordGauge.on_request_select_application = event
    }
}
