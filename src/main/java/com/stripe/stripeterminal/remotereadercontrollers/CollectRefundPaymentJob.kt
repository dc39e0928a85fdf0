/*
 * Binds the Interac refund calls of a JackRabbitApi client to the polling flow. The stored request
 * is sent once through collectInteracRefundMethod, then queryInteracRefundMethod is polled, and
 * the mapping in CollectAsyncQueryJob decides when polling ends.
 */
package com.stripe.stripeterminal.remotereadercontrollers

import com.stripe.core.crpcclient.CrpcResponse
import com.stripe.proto.api.sdk.CollectInteracRefundMethodRequest
import com.stripe.proto.api.sdk.CollectInteracRefundMethodResponse
import com.stripe.proto.api.sdk.JackRabbitApi
import com.stripe.proto.api.sdk.QueryPaymentMethodRequest
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import kotlinx.coroutines.CoroutineScope

/**
 * An [AsyncQueryJob] to collect Interac refund method, and poll for request result.
 */
internal class CollectRefundPaymentJob(
    coroutineScope: CoroutineScope,
    callback: (PaymentMethodData) -> Unit,
    onFailure: (TerminalException) -> Unit,
    private val collectRequest: CollectInteracRefundMethodRequest,
    private val jackrabbitApiClient: JackRabbitApi
) : CollectAsyncQueryJob<CollectInteracRefundMethodRequest, CollectInteracRefundMethodResponse>(
    coroutineScope,
    callback,
    onFailure
) {

    /**
     * Sends the same collectRequest each time the job is launched.
     */
    override fun collectPaymentMethod(): CrpcResponse<CollectInteracRefundMethodResponse> =
        jackrabbitApiClient.collectInteracRefundMethod(collectRequest)

    /**
     * Builds a new default QueryPaymentMethodRequest for each poll, so no field in the query ties
     * it to the collect request.
     */
    override fun queryPaymentMethod(): CrpcResponse<QueryPaymentMethodResponse> =
        jackrabbitApiClient.queryInteracRefundMethod(
            QueryPaymentMethodRequest()
        )
}
