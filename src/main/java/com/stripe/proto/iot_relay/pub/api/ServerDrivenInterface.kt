/*
 * Receives encoded RPC calls through an AIDL update listener and routes them to four abstract
 * suspend handlers that a subclass implements. The binding method binds the client and then
 * registers this object as the listener under SERVICE_NAME. Each call to onUpdate decodes an
 * RpcRequest, opens either a notification or a command envelope, reads its service method name and
 * payload, and passes the payload to the matching private handler. That handler decodes the typed
 * request, runs the subclass method to completion, and wraps the encoded result in an RpcResponse.
 * Decode failures are answered with BAD_REQUEST and INVALID_REQUEST instead of a result.
 */
package com.stripe.proto.iot_relay.pub.api

import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.proto.iot_relay.pub.message.IotCommandRequest
import com.stripe.proto.iot_relay.pub.message.IotNotification
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.wirecrpc.AidlWireClient
import kotlinx.coroutines.runBlocking
import okio.ByteString
import java.io.IOException

/**
 * Subclasses supply the four request handlers; the base class does the decoding, dispatch and
 * reply encoding.
 */
abstract class ServerDrivenInterface(
    val client: AidlWireClient,
) : AidlRpcUpdateListener.Stub() {
    companion object {
        /**
         * Key under which this listener is registered with the client.
         */
        const val SERVICE_NAME: String = "ServerDrivenService"
    }
    /**
     * The listener is registered only after the suspending bindToService call returns.
     */
    suspend fun bindToServiceAndStartListening() {
        client.bindToService(
            "com.stripe.reader.application.RPC_REQUEST",
            "com.stripe.updater",
            "com.stripe.updater.services.IotChannelService"
        )
        client.setUpdateListener(SERVICE_NAME, this)
    }

    abstract suspend fun processSetupIntent(request: ProcessSetupIntentRequest): ProcessSetupIntentResponse
    abstract suspend fun processPaymentIntent(request: ProcessPaymentIntentRequest): ProcessPaymentIntentResponse
    abstract suspend fun setReaderDisplay(request: SetReaderDisplayRequest): SetReaderDisplayResponse
    abstract suspend fun cancelAction(request: CancelActionRequest): CancelActionResponse

    private fun handleProcessSetupIntent(payload: ByteString): RpcResponse {
        return try {
            // Decode the payload to call
            val request = ProcessSetupIntentRequest.ADAPTER.decode(payload)

            // onUpdate is a synchronous callback that must return the reply bytes, so runBlocking
            // blocks the calling thread until the suspend handler finishes.
            val result = runBlocking {
                processSetupIntent(request)
            }

            RpcResponse(
                error = RpcEC.RPC_OK,
                app_error_code = ApplicationEC.OK,
                payload = result.encodeByteString()
            )
        } catch (e: IOException) {
            // Only an IOException from decoding becomes BAD_REQUEST; any other exception thrown by
            // the subclass handler escapes this method.
            RpcResponse(
                error = RpcEC.BAD_REQUEST,
                app_error_code = ApplicationEC.INVALID_REQUEST,
            )
        }
    }

    private fun handleProcessPaymentIntent(payload: ByteString): RpcResponse {
        return try {
            // Decode the payload to call
            val request = ProcessPaymentIntentRequest.ADAPTER.decode(payload)

            val result = runBlocking {
                processPaymentIntent(request)
            }

            RpcResponse(
                error = RpcEC.RPC_OK,
                app_error_code = ApplicationEC.OK,
                payload = result.encodeByteString()
            )
        } catch (e: IOException) {
            RpcResponse(
                error = RpcEC.BAD_REQUEST,
                app_error_code = ApplicationEC.INVALID_REQUEST,
            )
        }
    }

    private fun handleSetReaderDisplay(payload: ByteString): RpcResponse {
        return try {
            // Decode the payload to call
            val request = SetReaderDisplayRequest.ADAPTER.decode(payload)

            val result = runBlocking {
                setReaderDisplay(request)
            }

            RpcResponse(
                error = RpcEC.RPC_OK,
                app_error_code = ApplicationEC.OK,
                payload = result.encodeByteString()
            )
        } catch (e: IOException) {
            RpcResponse(
                error = RpcEC.BAD_REQUEST,
                app_error_code = ApplicationEC.INVALID_REQUEST,
            )
        }
    }

    private fun handleCancelAction(payload: ByteString): RpcResponse {
        return try {
            // Decode the payload to call
            val request = CancelActionRequest.ADAPTER.decode(payload)

            val result = runBlocking {
                cancelAction(request)
            }

            RpcResponse(
                error = RpcEC.RPC_OK,
                app_error_code = ApplicationEC.OK,
                payload = result.encodeByteString()
            )
        } catch (e: IOException) {
            RpcResponse(
                error = RpcEC.BAD_REQUEST,
                app_error_code = ApplicationEC.INVALID_REQUEST,
            )
        }
    }

    override fun onUpdate(payload: ByteArray?): ByteArray {
        return try {
            // A null payload makes requireNotNull throw IllegalArgumentException, which is caught
            // below and answered with BAD_REQUEST.
            val rpcRequest = RpcRequest.ADAPTER.decode(requireNotNull(payload))

            // These defaults matter when the method is neither "notif" nor "command":
            // serviceMethod stays null and the dispatch below falls to its else branch.
            var serviceMethod: String? = null
            var requestPayload: ByteString = ByteString.EMPTY

            when (rpcRequest.method) {
                "notif" -> {
                    // Handle notification
                    val iotNotification = IotNotification.ADAPTER.decode(rpcRequest.content)
                    // A missing common_metadata also leaves serviceMethod null, which leads to a
                    // BAD_REQUEST reply.
                    serviceMethod = iotNotification.common_metadata?.service_method
                    requestPayload = iotNotification.payload
                }

                "command" -> {
                    // Handle command
                    val iotCommandRequest = IotCommandRequest.ADAPTER.decode(rpcRequest.content)
                    serviceMethod = iotCommandRequest.common_metadata?.service_method
                    requestPayload = iotCommandRequest.payload
                }

            }

            // For example, a "command" envelope whose service_method is "CancelAction" goes to
            // handleCancelAction, which returns RPC_OK with the encoded CancelActionResponse; an
            // unknown name such as "Refund" gets BAD_REQUEST with no payload.
            val rpcResponse = when (serviceMethod) {
                "ProcessSetupIntent" -> handleProcessSetupIntent(requestPayload)
                "ProcessPaymentIntent" -> handleProcessPaymentIntent(requestPayload)
                "SetReaderDisplay" -> handleSetReaderDisplay(requestPayload)
                "CancelAction" -> handleCancelAction(requestPayload)
                else -> RpcResponse(
                    error = RpcEC.BAD_REQUEST,
                    app_error_code = ApplicationEC.INVALID_REQUEST
                )
            }

            // The response is serialized to bytes because the AIDL callback returns a raw byte
            // array to the caller.
            rpcResponse.encode()
        } catch (e: IOException) {
            // Reached when the outer RpcRequest or an envelope cannot be decoded.
            RpcResponse(
                error = RpcEC.BAD_REQUEST,
                app_error_code = ApplicationEC.INVALID_REQUEST
            ).encode()
        } catch (e: IllegalArgumentException) {
            RpcResponse(
                error = RpcEC.BAD_REQUEST,
                app_error_code = ApplicationEC.INVALID_REQUEST
            ).encode()
        }
    }

}
