package com.stripe.core.bbpos

import com.stripe.proto.model.observability.health.domains.bbpos.PaymentsScope
import com.stripe.proto.model.observability.health.metrictype.Counter

/**
 * Record a [Counter] event to the counter for the on return batch data event within the
 * [PaymentsScope] object.
 */
private object BBPOSPaymentCollectionListenerSetOnReturnBatchData : (PaymentsScope.Builder, Counter) -> Unit {
    /**
     * Overwrites any Counter already stored for this field instead of incrementing it by the new
     * event.
     */
    override fun invoke(incrementCounter: PaymentsScope.Builder, event: Counter) {
        incrementCounter.on_return_batch_data = event
    }
}
