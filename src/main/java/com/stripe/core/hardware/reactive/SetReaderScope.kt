/*
 * Writes a ReaderScope into the reader_ field of a BbposDomain builder, changing that builder and
 * returning nothing.
 */
package com.stripe.core.hardware.reactive

import com.stripe.proto.model.observability.health.domains.bbpos.BbposDomain
import com.stripe.proto.model.observability.health.domains.bbpos.ReaderScope

private object SetReaderScope : (BbposDomain.Builder, ReaderScope) -> Unit {
    override fun invoke(builder: BbposDomain.Builder, scope: ReaderScope) {
        builder.reader_ = scope
    }
}
