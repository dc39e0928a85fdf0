package com.stripe.core.bbpos

import com.stripe.proto.model.observability.health.domains.bbpos.PaymentsScope
import com.stripe.proto.model.observability.health.metrictype.Counter

/**
 * Record a [Counter] event to the counter for the select account type event within the
 * [PaymentsScope] object.
 */
private object BBPOSPaymentCollectorSetSelectAccountType : (PaymentsScope.Builder, Counter) -> Unit {
    /**
     * Only the latest Counter is kept; the previous select_account_type value is overwritten, not
     * incremented.
     */
    override fun invoke(incrementCounter: PaymentsScope.Builder, event: Counter) {
        incrementCounter.select_account_type = event
    }
}
