package com.stripe.core.bbpos

import com.stripe.proto.model.observability.health.domains.bbpos.PaymentsScope
import com.stripe.proto.model.observability.health.metrictype.Counter

/**
 * Record a [Counter] event to the counter for the on request final confirm event within the
 * [PaymentsScope] object.
 */
private object BBPOSPaymentCollectionListenerSetOnRequestFinalConfirm : (PaymentsScope.Builder, Counter) -> Unit {
    /**
     * Replaces the stored Counter rather than adding to it; any running total must already be
     * inside event.
     */
    override fun invoke(incrementCounter: PaymentsScope.Builder, event: Counter) {
        incrementCounter.on_request_final_confirm = event
    }
}
