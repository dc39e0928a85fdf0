package com.stripe.core.bbpos

import com.stripe.proto.model.observability.health.domains.bbpos.PaymentsScope
import com.stripe.proto.model.observability.health.metrictype.Counter

/**
 * Record a [Counter] event to the counter for the on request online process event within the
 * [PaymentsScope] object.
 */
private object BBPOSPaymentCollectionListenerSetOnRequestOnlineProcess : (PaymentsScope.Builder, Counter) -> Unit {
    /**
     * Assignment overwrites the previous Counter, so two calls leave only the second event's
     * values in the scope.
     */
    override fun invoke(incrementCounter: PaymentsScope.Builder, event: Counter) {
        incrementCounter.on_request_online_process = event
    }
}
