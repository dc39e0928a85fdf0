/*
 * Extension property on BbposAdapterLegacy whose getter returns a lambda that does nothing.
 */
package com.stripe.stripeterminal.internal.common.adapter

internal val BbposAdapterLegacy.endBatteryInfoPolling
    get() = {
    }
