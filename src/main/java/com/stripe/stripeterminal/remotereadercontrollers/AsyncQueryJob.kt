/*
 * Runs a two-phase payment method flow in a coroutine: one collect call, then repeated query calls
 * until the mapped result is collected or canceled. Subclasses supply the two calls and the
 * mapping from a query response to a PaymentMethodResult. The outcome goes to callback with the
 * built data, or to onFailure with a TerminalException.
 */
package com.stripe.stripeterminal.remotereadercontrollers

import com.squareup.wire.Message
import com.stripe.core.crpcclient.CrpcResponse
import com.stripe.core.stripeterminal.log.Log
import com.stripe.proto.model.sdk.PaymentMethod
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.makers.PaymentMethodDataMaker
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import com.stripe.stripeterminal.remotereadercontrollers.CrpcResponseExtensions.withJackrabbitResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A job to run a collect async request, then periodically query on the result.
 */
internal abstract class AsyncQueryJob<
    CollectRequest : Message<CollectRequest, *>,
    CollectResponse : Message<CollectResponse, *>,
    QueryRequest : Message<QueryRequest, *>,
    QueryResponse : Message<QueryResponse, *>
    >(
    private val coroutineScope: CoroutineScope,
    private val callback: (PaymentMethodData) -> Unit,
    private val onFailure: (TerminalException) -> Unit
) {

    companion object {
        private val LOGGER = Log.getLogger(AsyncQueryJob::class.java)
        /**
         * Pause between query calls while the result is pending; ten pending results in a row add
         * at least 2.5 s of waiting on top of the time the calls take.
         */
        private const val COLLECT_QUERY_INTERVAL_MS = 250L
    }

    /**
     * Outcome of one query: Collected ends the flow with data, Canceled ends it with a failure,
     * and Pending keeps polling.
     */
    sealed class PaymentMethodResult {
        data class PaymentMethodCollected(val paymentMethod: PaymentMethod) : PaymentMethodResult()
        object PaymentMethodCanceled : PaymentMethodResult()
        object PaymentMethodPending : PaymentMethodResult()
    }

    /**
     * Called once per launch, before any query.
     */
    protected abstract fun collectPaymentMethod(): CrpcResponse<CollectResponse>
    /**
     * Called on every poll iteration, with no limit on how many times.
     */
    protected abstract fun queryPaymentMethod(): CrpcResponse<QueryResponse>
    protected abstract fun getPaymentMethodResult(queryResponse: QueryResponse): PaymentMethodResult

    /**
     * Returns only on a collected payment method; every other exit is a thrown exception, which
     * launch turns into an onFailure call.
     */
    private suspend fun collect(): PaymentMethodData {
        LOGGER.d("collectPaymentMethod")
        // The collect response itself is not read; querying starts only after this call returns.
        collectPaymentMethod().withJackrabbitResponse()

        // Loop query until we receive some result.
        while (true) {
            // The delay in the pending branch is a suspension point, so cancelling the launched
            // Job ends this loop there with a CancellationException.
            val result = getPaymentMethodResult(queryPaymentMethod().withJackrabbitResponse())
            when (result) {
                is PaymentMethodResult.PaymentMethodCollected -> return PaymentMethodDataMaker.newIpData(result.paymentMethod)
                is PaymentMethodResult.PaymentMethodCanceled -> throw TerminalException(
                    errorCode = TerminalException.TerminalErrorCode.CANCELED,
                    errorMessage = "Payment was canceled"
                )
                is PaymentMethodResult.PaymentMethodPending -> delay(COLLECT_QUERY_INTERVAL_MS)
            }
        }
    }

    /**
     * Launch this job using the coroutine scope that was used to create this job.
     */
    fun launch(): Job = coroutineScope.launch {
        try {
            callback(collect())
        } catch (e: TerminalException) {
            // A TerminalException, including the CANCELED one thrown by collect, is passed on
            // unchanged.
            onFailure(e)
        } catch (e: CancellationException) {
            // This catch comes before the Exception catch because this type extends
            // IllegalStateException. Cancelling the Job while it waits is reported the same way as
            // a cancel from the reader.
            onFailure(
                TerminalException(
                    errorCode = TerminalException.TerminalErrorCode.CANCELED,
                    errorMessage = "Payment was canceled"
                )
            )
        } catch (e: Exception) {
            // Any other exception is wrapped as UNEXPECTED_SDK_ERROR, and a null message becomes
            // an empty string.
            onFailure(
                TerminalException(
                    errorCode = TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    errorMessage = e.message.orEmpty()
                )
            )
        }
    }
}
