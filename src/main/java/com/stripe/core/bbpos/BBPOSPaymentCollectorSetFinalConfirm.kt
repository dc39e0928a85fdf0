package com.stripe.core.bbpos

import com.stripe.proto.model.observability.health.domains.bbpos.PaymentsScope
import com.stripe.proto.model.observability.health.metrictype.Counter

/**
 * Record a [Counter] event to the counter for the final confirm event within the
 * [PaymentsScope] object.
 */
private object BBPOSPaymentCollectorSetFinalConfirm : (PaymentsScope.Builder, Counter) -> Unit {
    /**
     * Replaces the stored final_confirm Counter; repeated calls do not accumulate into one total.
     */
    override fun invoke(incrementCounter: PaymentsScope.Builder, event: Counter) {
        incrementCounter.final_confirm = event
    }
}
