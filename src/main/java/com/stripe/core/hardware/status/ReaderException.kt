package com.stripe.core.hardware.status

/**
 * Root of all exceptions used for communicating reader status and detailing error conditions
 */
open class ReaderException @JvmOverloads constructor(
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
