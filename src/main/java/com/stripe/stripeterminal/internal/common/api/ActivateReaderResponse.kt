package com.stripe.stripeterminal.internal.common.api

import com.squareup.moshi.g_2
import com.squareup.moshi.i_2

/**
 * Every parameter has a default, so keys absent from the JSON leave null or false. Two fields read
 * JSON keys named differently from the property.
 */
@i_2(generateAdapter = true)
class ActivateReaderResponse(
    val accountRef: AccountReference? = null,

    val accountId: String? = null,
    val livemode: Boolean = false,
    val readerId: String? = null,
    val stripeSessionToken: String? = null,
    @g_2(name = "sdkRpcSessionToken")
    val rpcSessionToken: String? = null,
    @g_2(name = "readerRpcSessionToken")
    val readerSessionToken: String? = null,
    val connectionContextId: String? = null
) {
    @i_2(generateAdapter = true)
    class AccountReference(
        val storeId: String? = null
    )
}
