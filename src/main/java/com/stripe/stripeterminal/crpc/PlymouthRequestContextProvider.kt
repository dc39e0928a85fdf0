/*
 * Supplies the request context for cRPC calls by reusing the SDK's base provider, which is built
 * from application info and terminal status, and adds the session token from SessionTokenManager.
 */
package com.stripe.stripeterminal.crpc

import com.stripe.stripeterminal.SessionTokenManager
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.crpc.SdkCrpcRequestContextProvider
import com.stripe.stripeterminal.internal.models.ApplicationInformation

internal class PlymouthRequestContextProvider(
        private val sessionTokenManager: SessionTokenManager,
        appInfo: ApplicationInformation,
        terminalStatusManager: TerminalStatusManager,
) : SdkCrpcRequestContextProvider(appInfo, terminalStatusManager) {
    /**
     * When no RPC session token is available, an empty string is returned instead of null.
     */
    override fun getSessionToken(): String = sessionTokenManager.getRpcSessionToken() ?: ""
}
