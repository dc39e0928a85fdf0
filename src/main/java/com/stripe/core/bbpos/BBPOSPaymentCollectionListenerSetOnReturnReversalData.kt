package com.stripe.core.bbpos

import com.stripe.proto.model.observability.health.domains.bbpos.PaymentsScope
import com.stripe.proto.model.observability.health.metrictype.Counter

/**
 * Record a [Counter] event to the counter for the on return reversal data event within the
 * [PaymentsScope] object.
 */
private object BBPOSPaymentCollectionListenerSetOnReturnReversalData : (PaymentsScope.Builder, Counter) -> Unit {
    /**
     * Assignment discards the earlier Counter for this field; no arithmetic is done on the two
     * values.
     */
    override fun invoke(incrementCounter: PaymentsScope.Builder, event: Counter) {
        incrementCounter.on_return_reversal_data = event
    }
}
