package com.stripe.core.bbpos

import com.stripe.proto.model.observability.health.domains.bbpos.PaymentsScope
import com.stripe.proto.model.observability.health.metrictype.Counter

/**
 * Record a [Counter] event to the counter for the on return transaction result event within the
 * [PaymentsScope] object.
 */
private object BBPOSPaymentCollectionListenerSetOnReturnTransactionResult : (PaymentsScope.Builder, Counter) -> Unit {
    /**
     * The previous Counter is replaced, not summed, so callers see only the most recent event's
     * values.
     */
    override fun invoke(incrementCounter: PaymentsScope.Builder, event: Counter) {
        incrementCounter.on_return_transaction_result = event
    }
}
