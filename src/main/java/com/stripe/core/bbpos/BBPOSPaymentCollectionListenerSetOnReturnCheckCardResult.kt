package com.stripe.core.bbpos

import com.stripe.proto.model.observability.health.domains.bbpos.PaymentsScope
import com.stripe.proto.model.observability.health.metrictype.Counter

/**
 * Record a [Counter] event to the counter for the on return check card result event within the
 * [PaymentsScope] object.
 */
private object BBPOSPaymentCollectionListenerSetOnReturnCheckCardResult : (PaymentsScope.Builder, Counter) -> Unit {
    /**
     * Each call replaces the stored Counter, so the scope keeps just the last event passed in.
     */
    override fun invoke(incrementCounter: PaymentsScope.Builder, event: Counter) {
        incrementCounter.on_return_check_card_result = event
    }
}
