/*
 * Suspends until the operation's disconnect flow has been fully collected.
 */
package com.stripe.stripeterminal.internal.common.adapter

import kotlinx.coroutines.flow.collect

private suspend fun BbposUsbAdapterLegacy.DiscoverUsbReadersOperation.disconnectUnsafe() {
    disconnect().collect()
}
