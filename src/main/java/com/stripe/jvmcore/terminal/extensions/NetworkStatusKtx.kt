package com.stripe.jvmcore.terminal.extensions

import com.stripe.proto.api.sdk.NetworkStatus

/**
 * Converts a SDK NetworkStatus to its protobuf counterpart.
 *
 * @receiver The SDK NetworkStatus to be converted
 * @return The corresponding protobuf enum value, never returns INVALID
 */
internal fun com.stripe.stripeterminal.external.models.NetworkStatus.toProtoNetworkStatus(): NetworkStatus {
    // Exhaustive over the SDK enum, so a new SDK value fails to compile until it is mapped here.
    return when (this) {
        com.stripe.stripeterminal.external.models.NetworkStatus.UNKNOWN -> {
            NetworkStatus.UNKNOWN
        }
        com.stripe.stripeterminal.external.models.NetworkStatus.OFFLINE -> {
            NetworkStatus.OFFLINE
        }
        com.stripe.stripeterminal.external.models.NetworkStatus.ONLINE -> {
            NetworkStatus.ONLINE
        }
    }
}

/**
 * Converts a protobuf NetworkStatus to its SDK counterpart.
 *
 * @receiver The protobuf NetworkStatus to be converted
 * @return The corresponding SDK enum value, or null if NETWORK_STATUS_INVALID
 */
internal fun NetworkStatus.toSdkNetworkStatus(): com.stripe.stripeterminal.external.models.NetworkStatus? {
    // Exhaustive over the proto enum, so a new proto value also needs a branch here.
    return when (this) {
        NetworkStatus.OFFLINE -> com.stripe.stripeterminal.external.models.NetworkStatus.OFFLINE
        NetworkStatus.ONLINE -> com.stripe.stripeterminal.external.models.NetworkStatus.ONLINE
        NetworkStatus.UNKNOWN -> com.stripe.stripeterminal.external.models.NetworkStatus.UNKNOWN
        // NETWORK_STATUS_INVALID has no SDK counterpart, so callers must handle the null result.
        NetworkStatus.NETWORK_STATUS_INVALID -> null
    }
}
