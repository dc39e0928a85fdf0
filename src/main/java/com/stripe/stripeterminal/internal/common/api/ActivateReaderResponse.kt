/*
 * Holds the fields parsed from a reader activation reply; every field has a default, so a missing
 * key leaves null or false, and two token properties use different JSON names.
 */
package com.stripe.stripeterminal.internal.common.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
class ActivateReaderResponse(
    val accountRef: AccountReference? = null,

    val accountId: String? = null,
    val livemode: Boolean = false,
    val readerId: String? = null,
    val stripeSessionToken: String? = null,
    @Json(name = "sdkRpcSessionToken")
    val rpcSessionToken: String? = null,
    @Json(name = "readerRpcSessionToken")
    val readerSessionToken: String? = null,
    val connectionContextId: String? = null
) {
    @JsonClass(generateAdapter = true)
    class AccountReference(
        val storeId: String? = null
    )
}
