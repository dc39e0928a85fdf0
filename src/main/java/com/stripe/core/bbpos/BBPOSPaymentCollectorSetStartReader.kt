package com.stripe.core.bbpos

import com.stripe.proto.model.observability.health.domains.bbpos.PaymentsScope
import com.stripe.proto.model.observability.health.metrictype.Counter

/**
 * Record a [Counter] event to the counter for the start reader event within the
 * [PaymentsScope] object.
 */
private object BBPOSPaymentCollectorSetStartReader : (PaymentsScope.Builder, Counter) -> Unit {
    /**
     * Overwrites start_reader with event; any Counter set earlier is discarded rather than added
     * to.
     */
    override fun invoke(incrementCounter: PaymentsScope.Builder, event: Counter) {
        incrementCounter.start_reader = event
    }
}
