package com.stripe.core.bbpos

import com.stripe.proto.model.observability.health.domains.bbpos.BbposDomain
import com.stripe.proto.model.observability.health.domains.bbpos.PaymentsScope

/**
 * Copy the PaymentsScope object into a BbposDomain object, replacing any previously stored scope.
 */
private object BBPOSPaymentCollectorSetPaymentsScope : (BbposDomain.Builder, PaymentsScope) -> Unit {
    /**
     * Overwrites payments wholesale; fields set on the earlier scope are not merged into the new
     * one.
     */
    override fun invoke(withScope: BbposDomain.Builder, scope: PaymentsScope) {
        withScope.payments = scope
    }
}
