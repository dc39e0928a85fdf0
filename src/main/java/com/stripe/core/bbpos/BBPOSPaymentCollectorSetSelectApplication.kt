package com.stripe.core.bbpos

import com.stripe.proto.model.observability.health.domains.bbpos.PaymentsScope
import com.stripe.proto.model.observability.health.metrictype.Counter

/**
 * Record a [Counter] event to the counter for the select application event within the
 * [PaymentsScope] object.
 */
private object BBPOSPaymentCollectorSetSelectApplication : (PaymentsScope.Builder, Counter) -> Unit {
    /**
     * Assignment replaces the stored select_application Counter, so only the most recent event
     * remains in the scope.
     */
    override fun invoke(incrementCounter: PaymentsScope.Builder, event: Counter) {
        incrementCounter.select_application = event
    }
}
