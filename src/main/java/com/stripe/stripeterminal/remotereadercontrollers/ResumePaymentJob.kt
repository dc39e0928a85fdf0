/*
 * Resumes a paused payment-method collection on the reader through the JackRabbitApi client. It
 * supplies the collect and query calls that the inherited CollectAsyncQueryJob runs, and passes
 * the scope, success callback and failure handler up to that base class.
 */
package com.stripe.stripeterminal.remotereadercontrollers

import com.stripe.core.crpcclient.CrpcResponse
import com.stripe.proto.api.sdk.CollectPaymentMethodRequest
import com.stripe.proto.api.sdk.CollectPaymentMethodResponse
import com.stripe.proto.api.sdk.JackRabbitApi
import com.stripe.proto.api.sdk.QueryPaymentMethodRequest
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.proto.api.sdk.ResumeCollectPaymentMethodRequest
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import kotlinx.coroutines.CoroutineScope

internal class ResumePaymentJob(
    coroutineScope: CoroutineScope,
    callback: (PaymentMethodData) -> Unit,
    onFailure: (TerminalException) -> Unit,
    private val collectRequest: ResumeCollectPaymentMethodRequest,
    private val jackrabbitApiClient: JackRabbitApi
) : CollectAsyncQueryJob<CollectPaymentMethodRequest, CollectPaymentMethodResponse> (
    coroutineScope = coroutineScope,
    callback = callback,
    onFailure = onFailure
) {
    /**
     * Sends the stored resume request instead of a new collect request, yet returns the same
     * CollectPaymentMethodResponse type.
     */
    override fun collectPaymentMethod(): CrpcResponse<CollectPaymentMethodResponse> {
        return jackrabbitApiClient.resumeCollectPaymentMethod(collectRequest)
    }

    /**
     * Each query sends a new, empty QueryPaymentMethodRequest, so every call carries no fields.
     */
    override fun queryPaymentMethod(): CrpcResponse<QueryPaymentMethodResponse> {
        return jackrabbitApiClient.queryPaymentMethod(QueryPaymentMethodRequest())
    }
}
