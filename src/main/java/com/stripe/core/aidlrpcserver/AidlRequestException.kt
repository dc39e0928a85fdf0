/*
 * Exception type for AIDL requests, with or without a cause.
 */
package com.stripe.core.aidlrpcserver

class AidlRequestException : Exception {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
