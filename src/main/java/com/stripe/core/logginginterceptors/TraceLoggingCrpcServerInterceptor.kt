/*
 * Wraps each cRPC server call in a trace and a timed metric. preCallAction starts both and returns
 * them as a PendingCall, and postCallAction takes that PendingCall back and closes them according
 * to the result. Every result branch ends the metric with an outcome, but each branch ends the
 * trace only when the result's shouldLogTrace is set.
 */
package com.stripe.core.logginginterceptors

import com.squareup.wire.Message
import com.stripe.jvmcore.crpcserver.CrpcRequestContext
import com.stripe.jvmcore.crpcserver.CrpcResult
import com.stripe.jvmcore.crpcserver.ServiceLogger
import com.stripe.jvmcore.logginginterceptors.PendingCall
import com.stripe.jvmcore.loggingmodels.MetricLogger
import com.stripe.jvmcore.loggingmodels.Outcome
import com.stripe.jvmcore.loggingmodels.Trace
import com.stripe.jvmcore.loggingmodels.TraceLogger

class TraceLoggingCrpcServerInterceptor(
    private val metricLogger: MetricLogger,
    private val traceLogger: TraceLogger
) : ServiceLogger<PendingCall> {

    companion object {
        /**
         * Domain name given to every timed metric that this interceptor starts.
         */
        private const val METRIC_DOMAIN = "rpc_server"
    }

    override fun <M : Message<M, *>> postCallAction(
        service: String,
        method: String,
        result: CrpcResult<M>,
        payload: PendingCall
    ) {
        when (result) {
            is CrpcResult.Success -> {
                // When shouldLogTrace is false, the trace is left open here, but the metric is
                // still ended.
                if (result.shouldLogTrace) {
                    traceLogger.endTraceWithSuccess(payload.trace, result.content)
                }
                metricLogger.endTimedMetric(payload.metric, Outcome.Ok)
            }
            is CrpcResult.ApplicationError -> {
                if (result.shouldLogTrace) {
                    traceLogger.endTraceWithErrorMessage(
                        payload.trace,
                        result.errorMessage,
                        result.errorCode.toString()
                    )
                }
                // The outcome is derived from the application error code; the RpcError branch
                // below uses the transport-error variant instead.
                metricLogger.endTimedMetric(
                    payload.metric,
                    Outcome.RpcApplicationError.toOutcome(result.errorCode)
                )
            }
            is CrpcResult.RpcError -> {
                if (result.shouldLogTrace) {
                    traceLogger.endTraceWithErrorMessage(
                        payload.trace, result.errorMessage, result.errorCode.toString()
                    )
                }
                metricLogger.endTimedMetric(
                    payload.metric,
                    Outcome.RpcTransportError.toOutcome(result.errorCode)
                )
            }
        }
    }

    override fun <M : Message<M, *>> preCallAction(
        service: String,
        method: String,
        request: M,
        context: CrpcRequestContext
    ): PendingCall {
        // A request without a trace context passes a null traceContext. Otherwise, its serial
        // number, session id and action id go into a Trace.Context.
        val trace = traceLogger.startTrace(
            service = service,
            operation = method,
            invocationContent = request,
            traceContext = context.traceContext?.let {
                Trace.Context(it.serialNumber, it.sessionId, it.actionId)
            }
        )
        val metric = metricLogger.startTimedMetric(METRIC_DOMAIN, service, method)
        return PendingCall(trace, metric)
    }
}
