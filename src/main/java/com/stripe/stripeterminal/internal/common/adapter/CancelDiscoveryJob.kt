package com.stripe.stripeterminal.internal.common.adapter

import kotlinx.coroutines.cancelAndJoin

/**
 * Cancels the discovery job, if any, and waits for it to finish.
 */
private suspend fun cancelDiscoveryJob(
    adapter: BbposUsbAdapterLegacy,
    connectOp: BbposUsbAdapterLegacy.DiscoverUsbReadersOperation,
) {
    adapter.logger.d("discoveryJob.cancelAndJoin()")
    // No-op when no discovery job exists; otherwise suspends until cancellation completes.
    connectOp.discoveryJob?.cancelAndJoin()
}
