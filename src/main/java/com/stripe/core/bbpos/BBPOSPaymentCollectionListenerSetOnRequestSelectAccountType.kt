package com.stripe.core.bbpos

import com.stripe.proto.model.observability.health.domains.bbpos.PaymentsScope
import com.stripe.proto.model.observability.health.metrictype.Counter

/**
 * Record a [Counter] event to the counter for the on request select account type event within the
 * [PaymentsScope] object.
 */
private object BBPOSPaymentCollectionListenerSetOnRequestSelectAccountType : (PaymentsScope.Builder, Counter) -> Unit {
    /**
     * Only the latest Counter survives; a caller wanting accumulation has to combine values before
     * passing them in.
     */
    override fun invoke(incrementCounter: PaymentsScope.Builder, event: Counter) {
        incrementCounter.on_request_select_account_type = event
    }
}
