/*
 * Fixes the query side of AsyncQueryJob to QueryPaymentMethod and maps its response. Subclasses
 * then supply only the collect and query calls.
 */
package com.stripe.stripeterminal.remotereadercontrollers

import com.squareup.wire.Message
import com.stripe.proto.api.sdk.QueryPaymentMethodRequest
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import kotlinx.coroutines.CoroutineScope

/**
 * A job to run CollectPaymentMethod, then periodically query QueryPaymentMethod on the result.
 */
internal abstract class CollectAsyncQueryJob<
    CollectRequest : Message<CollectRequest, *>,
    CollectResponse : Message<CollectResponse, *>>(
    coroutineScope: CoroutineScope,
    callback: (PaymentMethodData) -> Unit,
    onFailure: (TerminalException) -> Unit
) : AsyncQueryJob<CollectRequest, CollectResponse, QueryPaymentMethodRequest, QueryPaymentMethodResponse>(
    coroutineScope,
    callback,
    onFailure
) {
    /**
     * A present payment_method wins over the status, so a response with both a method and
     * PAYMENT_CANCELED is Collected. Only a null method with PAYMENT_CANCELED is Canceled. A null
     * method with any other status is Pending, so the base class queries again after its interval.
     */
    override fun getPaymentMethodResult(queryResponse: QueryPaymentMethodResponse): AsyncQueryJob.PaymentMethodResult {
        return queryResponse.payment_method
            ?.let { AsyncQueryJob.PaymentMethodResult.PaymentMethodCollected(it) }
            ?: if (queryResponse.payment_status == QueryPaymentMethodResponse.PaymentRequestStatus.PAYMENT_CANCELED) {
                AsyncQueryJob.PaymentMethodResult.PaymentMethodCanceled
            } else {
                AsyncQueryJob.PaymentMethodResult.PaymentMethodPending
            }
    }
}
