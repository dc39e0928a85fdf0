package com.stripe.core.bbpos

import com.stripe.proto.model.observability.health.domains.bbpos.PaymentsScope
import com.stripe.proto.model.observability.health.metrictype.Counter

/**
 * Record a [Counter] event to the counter for the handle authorisation response event within the
 * [PaymentsScope] object.
 */
private object BBPOSPaymentCollectorSetHandleAuthorisationResponse : (PaymentsScope.Builder, Counter) -> Unit {
    /**
     * Overwrites handle_authorisation_response with event; an earlier Counter for this field is
     * lost, not added to.
     */
    override fun invoke(incrementCounter: PaymentsScope.Builder, event: Counter) {
        incrementCounter.handle_authorisation_response = event
    }
}
