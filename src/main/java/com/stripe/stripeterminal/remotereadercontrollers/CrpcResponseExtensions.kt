/*
 * Turns a possibly null CrpcResponse into its payload or throws a TerminalException, so callers
 * either get the decoded message or an error whose code names the kind of failure.
 */
package com.stripe.stripeterminal.remotereadercontrollers

import com.squareup.wire.Message
import com.stripe.core.crpcclient.CrpcResponse
import com.stripe.stripeterminal.external.models.TerminalException

internal object CrpcResponseExtensions {

    fun <T : Message<T, *>> CrpcResponse<T>?.withJackrabbitResponse(): T =
        when (this) {
            is CrpcResponse.Success ->
                response
            is CrpcResponse.ApplicationError ->
                throw TerminalException(
                    errorCode = TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    errorMessage = message
                )
            is CrpcResponse.RpcError ->
                if (isRetryable) {
                    // A retryable RPC failure is reported as a reader communication error, and a
                    // non-retryable one as an unexpected SDK error, both keeping the RPC message.
                    throw TerminalException(
                        TerminalException.TerminalErrorCode.READER_COMMUNICATION_ERROR,
                        message
                    )
                } else {
                    throw TerminalException(
                        TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        message
                    )
                }
            // A null response is read as having no reader, so it maps to NOT_CONNECTED_TO_READER.
            null ->
                throw TerminalException(
                    TerminalException.TerminalErrorCode.NOT_CONNECTED_TO_READER,
                    "No active reader"
                )
        }
}
