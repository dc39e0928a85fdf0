/*
 * Dispatches cRPC calls for seven client-logging operations by method name. getMessage returns an
 * empty request instance for a known name, and handleRequest casts the incoming message to that
 * same type. It then runs every logger's pre-call hook and calls the matching abstract suspend
 * implementation through a blocking wrapper. Finally it hands the result and the saved pre-call
 * data to each logger's post-call hook. Subclasses supply only the seven suspend methods, and an
 * unknown name yields null from getMessage and a BAD_REQUEST error from handleRequest.
 */
package com.stripe.proto.terminal.clientlogger.pub.api

import com.squareup.wire.Message
import com.stripe.jvmcore.crpcserver.CrpcRequestContext
import com.stripe.jvmcore.crpcserver.CrpcResult
import com.stripe.jvmcore.crpcserver.CrpcService
import com.stripe.jvmcore.crpcserver.ServiceLogger
import com.stripe.proto.net.rpc.base.RpcEC
import kotlinx.coroutines.runBlocking

abstract class ClientLoggerInterface : CrpcService {
    /**
     * The loggers below are given the label "ClientLoggerApi", not this value, so the service name
     * and the logging label are two separate strings to keep in step by hand.
     */
    override val serviceName: String = "ClientLoggerService"

    /**
     * The match is exact and case-sensitive, and its strings must equal the branch strings in
     * handleRequest. Each call builds a new default instance, so callers never share a request
     * object, and "reportTrace" yields a fresh ReportTraceRequest every time.
     */
    override fun getMessage(method: String): Message<*, *>? {
        return when (method) {
            "reportLogEvents" -> {
                 return ReportLogEventsRequest()
            }
            "reportHealthMetric" -> {
                 return ReportHealthMetricRequest()
            }
            "reportEvent" -> {
                 return ReportEventRequest()
            }
            "reportTrace" -> {
                 return ReportTraceRequest()
            }
            "reportObservabilityData" -> {
                 return ReportObservabilityDataRequest()
            }
            "completeUpload" -> {
                 return CompleteUploadRequest()
            }
            "createUpload" -> {
                 return CreateUploadRequest()
            }
            else -> {
                return null
            }
        }
    }
    
    /**
     * Each wrapper like this one blocks the calling thread with runBlocking until the suspend
     * implementation finishes, which lets handleRequest stay synchronous. A slow implementation
     * therefore holds that thread for the whole call.
     */
    private fun handleReportLogEvents(
      request: ReportLogEventsRequest,
      context: CrpcRequestContext
    ): CrpcResult<ReportLogEventsResponse> =
        runBlocking { reportLogEvents(request, context) }

    private fun handleReportHealthMetric(
      request: ReportHealthMetricRequest,
      context: CrpcRequestContext
    ): CrpcResult<ReportHealthMetricResponse> =
        runBlocking { reportHealthMetric(request, context) }

    private fun handleReportEvent(
      request: ReportEventRequest,
      context: CrpcRequestContext
    ): CrpcResult<ReportEventResponse> =
        runBlocking { reportEvent(request, context) }

    private fun handleReportTrace(
      request: ReportTraceRequest,
      context: CrpcRequestContext
    ): CrpcResult<ReportTraceResponse> =
        runBlocking { reportTrace(request, context) }

    private fun handleReportObservabilityData(
      request: ReportObservabilityDataRequest,
      context: CrpcRequestContext
    ): CrpcResult<ReportObservabilityDataResponse> =
        runBlocking { reportObservabilityData(request, context) }

    private fun handleCompleteUpload(
      request: CompleteUploadRequest,
      context: CrpcRequestContext
    ): CrpcResult<CompleteUploadResponse> =
        runBlocking { completeUpload(request, context) }

    private fun handleCreateUpload(
      request: CreateUploadRequest,
      context: CrpcRequestContext
    ): CrpcResult<CreateUploadResponse> =
        runBlocking { createUpload(request, context) }

    /**
     * Every known branch follows the same order: cast, pre-call hooks, implementation, post-call
     * hooks, widening cast. A new method needs a branch here, a case in getMessage, a wrapper and
     * an abstract method.
     */
    override fun handleRequest(
        method: String,
        request: Message<*, *>,
        requestContext: CrpcRequestContext
    ): CrpcResult<Message<*, *>?> {
        when (method) {
            "reportLogEvents" -> {
                // This cast throws ClassCastException if the message is not the type getMessage
                // returns for this name, so the request must have been built from the matching
                // prototype.
                val req = request as ReportLogEventsRequest

                // getLoggers is read here and again after the call. If the second read returns a
                // logger that the first did not, the map lookup gives that logger null as its
                // pre-call data.
                val loggers = getLoggers()

                // Perform pre-call actions for Loggers and store the results
                val preCallDataMap = loggers.map { logger ->
                    logger to logger.preCallAction("ClientLoggerApi", method, req, requestContext)
                }.toMap()

                // Both a success and an RpcError returned by the implementation reach the
                // post-call hooks unchanged. If the implementation throws instead, the post-call
                // hooks are skipped and the exception propagates.
                val response = handleReportLogEvents(req, requestContext)

                // Pre-call data is found by logger key. With toMap, a logger that appears twice in
                // the list keeps only the last value stored for it.
                getLoggers().forEach { logger ->
                    logger.postCallAction(
                        "ClientLoggerApi",
                        method,
                        response,
                        preCallDataMap[logger]
                    )
                }

                // Generics are erased, so this cast does no runtime check and only widens the
                // typed result to the generic return type.
                @Suppress("UNCHECKED_CAST")
                return response as CrpcResult<Message<*, *>?>
            }
            "reportHealthMetric" -> {
                // Same sequence as the reportLogEvents branch, with ReportHealthMetricRequest as
                // the expected request type.
                val req = request as ReportHealthMetricRequest

                val loggers = getLoggers()

                // Perform pre-call actions for Loggers and store the results
                val preCallDataMap = loggers.map { logger ->
                    logger to logger.preCallAction("ClientLoggerApi", method, req, requestContext)
                }.toMap()

                val response = handleReportHealthMetric(req, requestContext)

                getLoggers().forEach { logger ->
                    logger.postCallAction(
                        "ClientLoggerApi",
                        method,
                        response,
                        preCallDataMap[logger]
                    )
                }

                @Suppress("UNCHECKED_CAST")
                return response as CrpcResult<Message<*, *>?>
            }
            "reportEvent" -> {
                // Same sequence, and a non-ReportEventRequest message fails at this cast before
                // any logger runs.
                val req = request as ReportEventRequest

                val loggers = getLoggers()

                // Perform pre-call actions for Loggers and store the results
                val preCallDataMap = loggers.map { logger ->
                    logger to logger.preCallAction("ClientLoggerApi", method, req, requestContext)
                }.toMap()

                val response = handleReportEvent(req, requestContext)

                getLoggers().forEach { logger ->
                    logger.postCallAction(
                        "ClientLoggerApi",
                        method,
                        response,
                        preCallDataMap[logger]
                    )
                }

                @Suppress("UNCHECKED_CAST")
                return response as CrpcResult<Message<*, *>?>
            }
            "reportTrace" -> {
                // Same sequence, and the pre-call hooks see the request after the cast but before
                // reportTrace runs.
                val req = request as ReportTraceRequest

                val loggers = getLoggers()

                // Perform pre-call actions for Loggers and store the results
                val preCallDataMap = loggers.map { logger ->
                    logger to logger.preCallAction("ClientLoggerApi", method, req, requestContext)
                }.toMap()

                val response = handleReportTrace(req, requestContext)

                getLoggers().forEach { logger ->
                    logger.postCallAction(
                        "ClientLoggerApi",
                        method,
                        response,
                        preCallDataMap[logger]
                    )
                }

                @Suppress("UNCHECKED_CAST")
                return response as CrpcResult<Message<*, *>?>
            }
            "reportObservabilityData" -> {
                // Same sequence, and a failure in a pre-call hook here stops the call before
                // reportObservabilityData runs.
                val req = request as ReportObservabilityDataRequest

                val loggers = getLoggers()

                // Perform pre-call actions for Loggers and store the results
                val preCallDataMap = loggers.map { logger ->
                    logger to logger.preCallAction("ClientLoggerApi", method, req, requestContext)
                }.toMap()

                val response = handleReportObservabilityData(req, requestContext)

                getLoggers().forEach { logger ->
                    logger.postCallAction(
                        "ClientLoggerApi",
                        method,
                        response,
                        preCallDataMap[logger]
                    )
                }

                @Suppress("UNCHECKED_CAST")
                return response as CrpcResult<Message<*, *>?>
            }
            "completeUpload" -> {
                // Same sequence, and the post-call hooks get the CompleteUploadResponse result
                // without any change.
                val req = request as CompleteUploadRequest

                val loggers = getLoggers()

                // Perform pre-call actions for Loggers and store the results
                val preCallDataMap = loggers.map { logger ->
                    logger to logger.preCallAction("ClientLoggerApi", method, req, requestContext)
                }.toMap()

                val response = handleCompleteUpload(req, requestContext)

                getLoggers().forEach { logger ->
                    logger.postCallAction(
                        "ClientLoggerApi",
                        method,
                        response,
                        preCallDataMap[logger]
                    )
                }

                @Suppress("UNCHECKED_CAST")
                return response as CrpcResult<Message<*, *>?>
            }
            "createUpload" -> {
                // Same sequence, so each of the seven branches calls the logger hooks twice per
                // request: once before and once after.
                val req = request as CreateUploadRequest

                val loggers = getLoggers()

                // Perform pre-call actions for Loggers and store the results
                val preCallDataMap = loggers.map { logger ->
                    logger to logger.preCallAction("ClientLoggerApi", method, req, requestContext)
                }.toMap()

                val response = handleCreateUpload(req, requestContext)

                getLoggers().forEach { logger ->
                    logger.postCallAction(
                        "ClientLoggerApi",
                        method,
                        response,
                        preCallDataMap[logger]
                    )
                }

                @Suppress("UNCHECKED_CAST")
                return response as CrpcResult<Message<*, *>?>
            }
            else -> {
                // Reached for any name not matched above. The name is embedded as given, so an
                // empty name gives a message ending in a colon and a space.
                val errorMessage = "Unable to handle RPC request, method not found: $method"

                // Returned directly, so no logger hook runs for an unknown method.
                return CrpcResult.RpcError(
                    RpcEC.BAD_REQUEST,
                    errorMessage,
                    true,
                )
            }
        }
    }

    /**
     * Implementations run inside runBlocking on the caller's thread and may suspend freely. The
     * CrpcResult they return is passed to the loggers and then to the caller.
     */
    protected abstract suspend fun reportLogEvents(request: ReportLogEventsRequest, context: CrpcRequestContext): CrpcResult<ReportLogEventsResponse>

    /**
     * Receives the request already cast in handleRequest, so implementations can rely on its type.
     */
    protected abstract suspend fun reportHealthMetric(request: ReportHealthMetricRequest, context: CrpcRequestContext): CrpcResult<ReportHealthMetricResponse>

    /**
     * Any exception thrown here skips the post-call hooks for this request.
     */
    protected abstract suspend fun reportEvent(request: ReportEventRequest, context: CrpcRequestContext): CrpcResult<ReportEventResponse>

    /**
     * Returning an RpcError instead of throwing keeps the post-call hooks running for failed
     * calls.
     */
    protected abstract suspend fun reportTrace(request: ReportTraceRequest, context: CrpcRequestContext): CrpcResult<ReportTraceResponse>

    /**
     * Called only after every pre-call hook for the request has returned.
     */
    protected abstract suspend fun reportObservabilityData(request: ReportObservabilityDataRequest, context: CrpcRequestContext): CrpcResult<ReportObservabilityDataResponse>

    /**
     * Reached only through the "completeUpload" branch.
     */
    protected abstract suspend fun completeUpload(request: CompleteUploadRequest, context: CrpcRequestContext): CrpcResult<CompleteUploadResponse>

    /**
     * Reached only through the "createUpload" branch, and its result goes to the post-call hooks
     * before the caller sees it.
     */
    protected abstract suspend fun createUpload(request: CreateUploadRequest, context: CrpcRequestContext): CrpcResult<CreateUploadResponse>

}
