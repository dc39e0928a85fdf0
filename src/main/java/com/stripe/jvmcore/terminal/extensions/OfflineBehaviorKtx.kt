/*
 * Maps offline payment behaviour in both directions between the proto CreatePaymentIntentOptions
 * enum and the SDK OfflineBehavior enum, where only the proto side has a BEHAVIOR_INVALID value.
 */
package com.stripe.jvmcore.terminal.extensions

import com.stripe.proto.api.sdk.CreatePaymentIntentOptions
import com.stripe.stripeterminal.external.models.OfflineBehavior

internal fun CreatePaymentIntentOptions.OfflineBehavior.toOfflineBehavior() = when (this) {
    // BEHAVIOR_INVALID shares the REQUIRE_ONLINE branch, so this direction never returns null.
    CreatePaymentIntentOptions.OfflineBehavior.BEHAVIOR_INVALID,
    CreatePaymentIntentOptions.OfflineBehavior.REQUIRE_ONLINE -> {
        OfflineBehavior.REQUIRE_ONLINE
    }
    CreatePaymentIntentOptions.OfflineBehavior.PREFER_ONLINE -> {
        OfflineBehavior.PREFER_ONLINE
    }
    CreatePaymentIntentOptions.OfflineBehavior.FORCE_OFFLINE -> {
        OfflineBehavior.FORCE_OFFLINE
    }
}

/**
 * Each SDK value has a direct proto counterpart, so BEHAVIOR_INVALID is never produced here.
 */
internal fun OfflineBehavior.toOfflineBehaviorProto(): CreatePaymentIntentOptions.OfflineBehavior {
    return when (this) {
        OfflineBehavior.REQUIRE_ONLINE -> CreatePaymentIntentOptions.OfflineBehavior.REQUIRE_ONLINE
        OfflineBehavior.PREFER_ONLINE -> CreatePaymentIntentOptions.OfflineBehavior.PREFER_ONLINE
        OfflineBehavior.FORCE_OFFLINE -> CreatePaymentIntentOptions.OfflineBehavior.FORCE_OFFLINE
    }
}
