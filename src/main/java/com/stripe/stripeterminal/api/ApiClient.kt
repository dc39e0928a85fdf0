/*
 * Sends Stripe Terminal API requests over OkHttp and turns each reply into a typed model or a
 * TerminalException. Every public method takes the same path: sendRequest builds the OkHttp
 * request from the shared baseUrl and runs it synchronously, then decodeResponse reads the body,
 * logs the request id header and parses the body with Gson. An unsuccessful reply is parsed as
 * ApiError and mapped to a terminal error code by createTerminalException. Network failures and
 * JSON failures each become their own error code.
 */
package com.stripe.stripeterminal.api

import com.google.gson.JsonSyntaxException
import com.stripe.okhttp3.OkHttpClient
import com.stripe.okhttp3.Response
import com.stripe.stripeterminal.GsonProvider
import com.stripe.stripeterminal.log.Log
import com.stripe.stripeterminal.model.external.PaymentIntent
import com.stripe.stripeterminal.model.external.PaymentMethod
import com.stripe.stripeterminal.model.external.TerminalException
import com.stripe.stripeterminal.model.external.TerminalException.TerminalErrorCode
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ApiClient @Inject constructor(
    private val baseUrl: String,
    private val client: OkHttpClient
) {
    companion object {
        private val LOGGER = Log.getLogger(ApiClient::class.java)

        /**
         * These are ApiError.code values that createTerminalException maps to specific terminal
         * codes; REQUEST_ID names the response header that is logged for each reply.
         */
        private const val API_SESSION_EXPIRED = "api_key_expired"
        private const val UNSUPPORTED_SDK_VERSION = "terminal_unsupported_sdk_version"
        private const val UNSUPPORTED_READER_VERSION = "terminal_unsupported_reader_version"
        private const val REQUEST_ID = "request-id"
    }

    /**
     * Like every method below, this blocks the calling thread until the HTTP call finishes,
     * because sendRequest uses execute().
     */
    fun activateReader(
        request: ActivateReaderRequest
    ): ActivateReaderResponse {
        LOGGER.d("activateReader")
        return request.sendRequest().decodeResponse(ActivateReaderResponse::class.java)
    }

    fun cancelPaymentIntent(request: CancelPaymentIntentRequest): PaymentIntent {
        LOGGER.d("cancelPaymentIntent")
        return request.sendRequest().decodeResponse(PaymentIntent::class.java)
    }

    fun confirmPaymentIntent(request: ConfirmPaymentIntentRequest): PaymentIntent {
        LOGGER.d("processPayment")
        return request.sendRequest().decodeResponse(PaymentIntent::class.java)
    }

    fun createCardPaymentMethod(
        request: CreateCardPaymentMethodRequest
    ): PaymentMethod {
        LOGGER.d("createCardPaymentMethod")
        return request.sendRequest().decodeResponse(PaymentMethod::class.java)
    }

    fun createPaymentIntent(request: CreatePaymentIntentRequest): PaymentIntent {
        LOGGER.d("createPaymentIntent")
        return request.sendRequest().decodeResponse(PaymentIntent::class.java)
    }

    fun detachPaymentMethod(
        request: DetachPaymentMethodRequest
    ): PaymentMethod {
        LOGGER.d("detachPaymentMethod")
        return request.sendRequest().decodeResponse(PaymentMethod::class.java)
    }

    fun generatePosSdkSession(
        request: GeneratePosRpcSessionRequest
    ): GeneratePosRpcSessionResponse {
        LOGGER.d("generatePosRpcSession")
        return request.sendRequest().decodeResponse(GeneratePosRpcSessionResponse::class.java)
    }

    fun listAllReaders(request: ListAllReadersRequest): ListAllReadersResponse {
        LOGGER.d("listAllReaders")
        return request.sendRequest().decodeResponse(ListAllReadersResponse::class.java)
    }

    fun retrievePaymentIntent(request: RetrievePaymentIntentRequest): PaymentIntent {
        LOGGER.d("retrievePaymentIntent")
        return request.sendRequest().decodeResponse(PaymentIntent::class.java)
    }

    private fun <T> Response.decodeResponse(clazz: Class<T>) =
        try {
            // The body is read once, as a string. A missing body is reported as STRIPE_API_ERROR
            // before the status is checked, so a failed status with no body also gets this
            // message.
            val responseBody = body()?.string() ?: throw TerminalException(
                errorCode = TerminalErrorCode.STRIPE_API_ERROR,
                errorMessage = "Empty response received."
            )
            LOGGER.i(null, "api_request_id", header(REQUEST_ID))
            // On success the body is parsed into the requested type. Otherwise it is parsed as
            // ApiError: a CARD_ERROR type defaults to PAYMENT_DECLINED_BY_STRIPE_API, any other
            // type defaults to STRIPE_API_ERROR, and a known error code can still override either
            // default.
            if (isSuccessful) {
                GsonProvider.instance.fromJson(responseBody, clazz)
            } else {
                val apiError = GsonProvider.instance.fromJson(responseBody, ApiError::class.java)
                LOGGER.d(responseBody)
                if (apiError.type == ApiErrorType.CARD_ERROR) {
                    throw createTerminalException(
                        apiError,
                        TerminalErrorCode.PAYMENT_DECLINED_BY_STRIPE_API
                    )
                } else {
                    throw createTerminalException(apiError, TerminalErrorCode.STRIPE_API_ERROR)
                }
            }
        } catch (e: JsonSyntaxException) {
            throw TerminalException(
                errorCode = TerminalErrorCode.STRIPE_API_RESPONSE_DECODING_ERROR,
                errorMessage = "Failed to decode Stripe API response."
            )
        } catch (e: IOException) {
            throw TerminalException(
                errorCode = TerminalErrorCode.STRIPE_API_RESPONSE_DECODING_ERROR,
                errorMessage = "Failed to decode Stripe API response."
            )
        }

    private fun createTerminalException(
        error: ApiError,
        defaultCode: TerminalErrorCode
    ): TerminalException {
        // For example, an error with code api_key_expired becomes SESSION_EXPIRED even when its
        // type is card_error, while any other code keeps defaultCode.
        val errorCode = when (error.code) {
            API_SESSION_EXPIRED -> TerminalErrorCode.SESSION_EXPIRED
            UNSUPPORTED_SDK_VERSION -> TerminalErrorCode.UNSUPPORTED_SDK
            UNSUPPORTED_READER_VERSION -> TerminalErrorCode.UNSUPPORTED_READER_VERSION
            else -> defaultCode
        }

        return TerminalException(
            errorCode = errorCode,
            errorMessage = error.message,
            error = error
        )
    }

    private fun ApiRequest.sendRequest() =
        try {
            // Any IOException from execute is reported as REQUEST_TIMED_OUT, including connection
            // failures and not only timeouts.
            client.newCall(toRequest(baseUrl)).execute()
        } catch (e: IOException) {
            throw TerminalException(
                errorCode = TerminalErrorCode.REQUEST_TIMED_OUT,
                errorMessage = "Stripe API request timed out."
            )
        }
}
