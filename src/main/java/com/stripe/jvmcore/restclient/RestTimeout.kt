/*
 * A timeout is either DEFAULT or a Specified millisecond count.
 */
package com.stripe.jvmcore.restclient

sealed interface RestTimeout {
    object DEFAULT : RestTimeout
    data class Specified(val timeout_ms: Long) : RestTimeout
}
