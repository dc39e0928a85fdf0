// Stand-in of the card-reader SDK's address validator type (the SDK is not served): tells whether
// a reader address can be used.
package com.stripe.stripeterminal.internal.common.validators

internal interface InetAddressValidator {
    fun isValid(address: java.net.InetAddress): Boolean
}
