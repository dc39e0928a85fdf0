/*
 * Stores a BbposDomain in a HealthMetric builder's bbpos field by changing the builder that is
 * passed in.
 */
package com.stripe.core.hardware.reactive

import com.stripe.proto.model.observability.health.HealthMetric
import com.stripe.proto.model.observability.health.domains.bbpos.BbposDomain

private object SetBbposDomain : (HealthMetric.Builder, BbposDomain) -> Unit {
    override fun invoke(builder: HealthMetric.Builder, domain: BbposDomain) {
        builder.bbpos = domain
    }
}
