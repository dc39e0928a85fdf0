/*
 * Decides whether activating a reader connection should ask for an expanded location. Every
 * configuration type answers yes except the embedded one, which uses its own flag.
 */
package com.stripe.stripeterminal.internal.common.api

import com.stripe.stripeterminal.external.models.ConnectionConfiguration

/**
 * This is an exhaustive when with no else branch, so adding a new configuration subtype breaks
 * compilation until it is handled here.
 */
fun ConnectionConfiguration.shouldActivateWithExpandedLocation(): Boolean = when (this) {
    is ConnectionConfiguration.HandoffConnectionConfiguration,
    is ConnectionConfiguration.InternetConnectionConfiguration,
    is ConnectionConfiguration.BluetoothConnectionConfiguration,
    is ConnectionConfiguration.LocalMobileConnectionConfiguration,
    is ConnectionConfiguration.UsbConnectionConfiguration -> true
    is ConnectionConfiguration.EmbeddedConnectionConfiguration -> shouldActivateWithExpandedLocation
}
