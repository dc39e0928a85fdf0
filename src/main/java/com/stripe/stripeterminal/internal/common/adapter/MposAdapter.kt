/*
 * Base for adapters that keep an API client and pass a logger up to ProxiedAdapter.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.jvmcore.transaction.CollectiblePayment
import com.stripe.stripeterminal.internal.common.api.ApiClient

internal abstract class MposAdapter(
    internal val apiClient: ApiClient,
    logger: Log,
) : ProxiedAdapter(logger) {
    /**
     * Null means no collectible payment unless a subclass overrides this.
     */
    override fun collectiblePayment(): CollectiblePayment? = null
}
