/*
 * Resets the adapter's transaction manager and then calls the adapter's update each time the
 * session token changes.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.jvmcore.terminal.tokenrepositories.SessionTokenRepository

internal class ConnectUsbReaderTokenChangeListener(
    private val adapter: BbposUsbAdapterLegacy,
) : SessionTokenRepository.TokenChangeListener {
    override fun onSessionTokenChanged(token: String) {
        adapter.transactionManager.reset()

        adapter.update()
    }
}
