/*
 * Maps an Android Intent to the log-schema Intent; a null action or component becomes empty.
 */
package com.stripe.core.logging

import com.stripe.proto.model.observability.schema.android.Intent

fun android.content.Intent.toLogModel(): Intent {
    return Intent(
        action = this.action ?: "",
        component = this.component?.toShortString() ?: "",
    )
}
