/*
 * Treats an address as valid when a TCP connection to it on a fixed port succeeds within five
 * seconds.
 */
package com.stripe.stripeterminal.internal.common.validators

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

internal class SocketConnectInetAddressValidator :
    InetAddressValidator {
    override fun isValid(
        address: InetAddress
    ) = try {
        Socket().use {
            it.connect(InetSocketAddress(address, PORT), CONNECT_TIMEOUT)
        }
        true
    } catch (e: IOException) {
        false
    }

    private companion object {
        private const val PORT = 4443
        private const val CONNECT_TIMEOUT = 5 * 1000
    }
}
