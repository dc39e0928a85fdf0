package com.stripe.core.bbpos

import com.stripe.proto.model.observability.health.HealthMetric
import com.stripe.proto.model.observability.health.domains.bbpos.BbposDomain

/**
 * Copy the BbposDomain object into a HealthMetric object, replacing any previously stored domain.
 */
private object BBPOSPaymentCollectionListenerSetBbposDomain : (HealthMetric.Builder, BbposDomain) -> Unit {
    /**
     * Overwrites the builder's bbpos field, so a second call discards the earlier domain entirely.
     */
    override fun invoke(withDomain: HealthMetric.Builder, domain: BbposDomain) {
        withDomain.bbpos = domain
    }
}
