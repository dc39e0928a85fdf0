/*
 * Network response wrapping a user-visible error; autoAdvanceOnBoot defaults to false.
 */
package com.stripe.core.connectivity

data class NetworkConnectionResponseUserVisibleError(
    val error: NetworkConnectionError,
    val autoAdvanceOnBoot: Boolean = false,
) : NetworkConnectionResponse()
