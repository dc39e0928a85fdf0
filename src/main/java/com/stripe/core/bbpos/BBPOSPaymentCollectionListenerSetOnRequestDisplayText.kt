package com.stripe.core.bbpos

import com.stripe.proto.model.observability.health.domains.bbpos.PaymentsScope
import com.stripe.proto.model.observability.health.metrictype.Counter

/**
 * Record a [Counter] event to the counter for the on request display text event within the
 * [PaymentsScope] object.
 */
private object BBPOSPaymentCollectionListenerSetOnRequestDisplayText : (PaymentsScope.Builder, Counter) -> Unit {
    /**
     * Plain assignment replaces any stored Counter, so nothing is added to an existing count here.
     */
    override fun invoke(incrementCounter: PaymentsScope.Builder, event: Counter) {
        incrementCounter.on_request_display_text = event
    }
}
