package com.stripe.core.aidlrpcserver

/**
 * Factory for creating new [AidlRpcCallbackHandler] instances.
 */
interface AidlRpcCallbackHandlerFactory {

    /**
     * Create a new [AidlRpcCallbackHandler] instance.
     */
    fun create(
        method: String,
        responseSender: (ByteArray) -> ByteArray
    ): AidlRpcCallbackHandler
}
