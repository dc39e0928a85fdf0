/*
 * Converts an OkHttp response that carries an RpcResponse envelope into one typed result: a
 * Success holding the decoded message, an ApplicationError, or an RpcError, each with an optional
 * duration. toCrpcResponse checks the body, decodes the envelope and matches its request id. It
 * then hands off to toResponseType, which picks the case and decodes the payload only when neither
 * error code is set. toString routes through toLogString, and the shared Moshi with a Wire adapter
 * factory renders success payloads as JSON for logging.
 */
package com.stripe.core.crpcclient

import android.util.Log
import com.squareup.moshi.Moshi
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireJsonAdapterFactory
import com.stripe.core.redaction.Extensions.toLogJson
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcResponse
import java.io.IOException
import okhttp3.Response

sealed class CrpcResponse<M : Message<M, *>>(val durationMillis: Long?) {
    class Success<M : Message<M, *>>(
        val response: M,
        durationMillis: Long? = null
    ) : CrpcResponse<M>(durationMillis) {
        override fun toLogString(): String {
            return "response=${response.toLogJson(moshi)}"
        }
    }

    class ApplicationError<M : Message<M, *>>(
        val code: ApplicationEC,
        val message: String = "",
        durationMillis: Long? = null
    ) : CrpcResponse<M>(durationMillis) {
        /**
         * Only these three application codes count as authentication failures; every other code,
         * including OK, yields false.
         */
        val isAuthError: Boolean
            get() = when (code) {
                ApplicationEC.UNAUTHORIZED,
                ApplicationEC.INVALID_SESSION_TOKEN,
                ApplicationEC.AUTHENTICATION_FAILURE -> true
                else -> false
            }

        override fun toLogString(): String {
            return "code=$code message=$message"
        }
    }

    class RpcError<M : Message<M, *>>(
        val code: RpcEC,
        val message: String = "",
        durationMillis: Long? = null
    ) : CrpcResponse<M>(durationMillis) {
        /**
         * The when has no else branch, so a new RpcEC constant stops this from compiling until it
         * is placed in one of the two groups.
         */
        val isRetryable: Boolean
            // All response codes are listed explicitly
            get() = when (code) {
                RpcEC.RPC_OK,
                RpcEC.NETWORK_UNAVAILABLE,
                RpcEC.SERVER_UNRESOLVABLE,
                RpcEC.SERVER_UNREACHABLE,
                RpcEC.BAD_RESPONSE,
                RpcEC.TIMEOUT,
                RpcEC.RETRY,
                RpcEC.SERVER_BUSY -> true
                RpcEC.BAD_REQUEST,
                RpcEC.RPC_ERROR,
                RpcEC.RPC_EC_INVALID -> false
            }

        /**
         * This is a narrower set than isRetryable. SERVER_UNRESOLVABLE, BAD_RESPONSE, RETRY and
         * SERVER_BUSY are retryable but not network errors.
         */
        val isNetworkError: Boolean
            get() = when (code) {
                RpcEC.NETWORK_UNAVAILABLE,
                RpcEC.SERVER_UNREACHABLE,
                RpcEC.TIMEOUT -> true
                else -> false
            }

        override fun toLogString(): String {
            return "code=$code message=$message"
        }
    }

    /**
     * Printing or interpolating any result gives the same text as toLogString.
     */
    override fun toString(): String = toLogString()

    abstract fun toLogString(): String

    companion object {
        private const val TAG = "CrpcResponse"
        private val moshi: Moshi = Moshi.Builder()
            .add(WireJsonAdapterFactory())
            .build()

        fun <M : Message<M, *>> Response.toCrpcResponse(
            requestId: Long,
            protoAdapter: ProtoAdapter<M>
        ): CrpcResponse<M> {
            // This uses OkHttp's send and receive timestamps. For example, a request sent at 1000
            // and answered at 1250 gives 250.
            val duration = receivedResponseAtMillis - sentRequestAtMillis

            // With no body there is nothing to decode, so the call is reported as
            // SERVER_UNREACHABLE.
            if (body == null) {
                return RpcError(
                    code = RpcEC.SERVER_UNREACHABLE,
                    durationMillis = duration
                )
            }

            return try {
                // bytes() reads the whole body into memory. A malformed envelope throws an
                // IOException, which the catch below handles.
                val rpcResponse: RpcResponse = RpcResponse.ADAPTER.decode(body!!.bytes())
                // A response for a different request is rejected before its content is decoded.
                if (requestId != rpcResponse.request_id) {
                    Log.e(TAG, "Request ID from cRPC request does not match response ID")
                    return RpcError(
                        code = RpcEC.BAD_RESPONSE,
                        message = "Request ID from cRPC request does not match response ID",
                        durationMillis = duration
                    )
                }

                // Only the error cases are logged; a Success passes through unlogged.
                rpcResponse.toResponseType(protoAdapter, duration).also {
                    when (it) {
                        is ApplicationError ->
                            Log.e(TAG, "Application error in cRPC response  ${it.code}")
                        is RpcError ->
                            Log.e(TAG, "RPC error in cRPC response  ${it.code}")
                        else -> {}
                    }
                }
            } catch (e: IOException) {
                Log.w(TAG, "Failed to parse cRPC response", e)
                RpcError(
                    code = RpcEC.BAD_RESPONSE,
                    message = "Unable to parse response",
                    durationMillis = duration
                )
            }
        }

        fun <M : Message<M, *>> RpcResponse.toResponseType(
            protoAdapter: ProtoAdapter<M>,
            durationMillis: Long? = null
        ): CrpcResponse<M> {
            return when {
                // The application code is checked first. An envelope with both UNAUTHORIZED and
                // TIMEOUT becomes an ApplicationError. Both error kinds carry the envelope's error
                // text.
                app_error_code !in listOf(ApplicationEC.OK, ApplicationEC.APPLICATION_EC_INVALID) -> {
                    ApplicationError(code = app_error_code, message = error, durationMillis = durationMillis)
                }
                rpc_error_code !in listOf(RpcEC.RPC_OK, RpcEC.RPC_EC_INVALID) -> {
                    RpcError(code = rpc_error_code, message = error, durationMillis = durationMillis)
                }
                else -> {
                    // A payload that fails to decode throws an IOException here. toCrpcResponse
                    // catches it, but direct callers of toResponseType must handle it themselves.
                    val response = protoAdapter.decode(content.toByteArray())
                    Success(response = response, durationMillis = durationMillis)
                }
            }
        }
    }
}
