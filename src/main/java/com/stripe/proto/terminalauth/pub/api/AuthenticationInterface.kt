/*
 * Server-side base for AuthenticationService, in which subclasses implement three suspend handlers
 * and CrpcService entry points route calls by method name string. getMessage supplies an empty
 * request instance for a method name. handleRequest casts the decoded request to that type, runs
 * every logger's pre-call hook, and calls the matching handler, bridged to blocking code through
 * runBlocking. It then runs the post-call hooks with the result and returns that result. An
 * unknown method name yields null from getMessage and a BAD_REQUEST error from handleRequest.
 */
package com.stripe.proto.terminalauth.pub.api

import com.squareup.wire.Message
import com.stripe.core.crpcserver.CrpcRequestContext
import com.stripe.core.crpcserver.CrpcResult
import com.stripe.core.crpcserver.CrpcService
import com.stripe.core.crpcserver.ServiceLogger
import com.stripe.proto.net.rpc.base.RpcEC
import kotlinx.coroutines.runBlocking

abstract class AuthenticationInterface : CrpcService {
  private val serviceName: String

  /**
   * The name is fixed at construction and returned by getServiceName. It matches the serviceName
   * the AuthenticationApi client stub sends.
   */
  init {
    serviceName = "AuthenticationService"
  }

  /**
   * Subclass hooks, one per RPC. Each receives the already-typed request and the caller's context,
   * and may suspend.
   */
  protected abstract suspend fun authenticateDevice(request: AuthenticateDeviceRequest,
      requestContext: CrpcRequestContext): CrpcResult<AuthenticateDeviceResponse>

  protected abstract suspend fun
      generateAuthenticationChallenge(request: GenerateAuthenticationChallengeRequest, requestContext:
      CrpcRequestContext): CrpcResult<GenerateAuthenticationChallengeResponse>

  protected abstract suspend fun registerPublicKey(request: RegisterPublicKeyRequest,
      requestContext: CrpcRequestContext): CrpcResult<RegisterPublicKeyResponse>


  /**
   * runBlocking runs the suspend handler on the calling thread and blocks that thread until the
   * result is ready, because handleRequest is a plain, non-suspending function.
   */
  private fun
      handleAuthenticateDevice(request: AuthenticateDeviceRequest, requestContext: CrpcRequestContext):
      CrpcResult<AuthenticateDeviceResponse> = runBlocking {
    authenticateDevice(request, requestContext)}

  private fun
      handleGenerateAuthenticationChallenge(request: GenerateAuthenticationChallengeRequest,
      requestContext: CrpcRequestContext): CrpcResult<GenerateAuthenticationChallengeResponse> =
      runBlocking {
    generateAuthenticationChallenge(request, requestContext)}

  private fun handleRegisterPublicKey(request: RegisterPublicKeyRequest, requestContext:
      CrpcRequestContext): CrpcResult<RegisterPublicKeyResponse> = runBlocking {
      registerPublicKey(request, requestContext)}

  /**
   * Returns an empty request of the right type so the caller knows what to decode into. These key
   * strings must match the branches in handleRequest.
   */
  override fun getMessage(method: String): Message<*, *>? {
    return when (method) {
      "AuthenticateDevice" -> AuthenticateDeviceRequest()
      "GenerateAuthenticationChallenge" -> GenerateAuthenticationChallengeRequest()
      "RegisterPublicKey" -> RegisterPublicKeyRequest()
      else -> null
    }
  }

  override fun getServiceName(): String {
    return serviceName
  }

  override fun handleRequest(method: String, request: Message<*, *>, requestContext:
      CrpcRequestContext): CrpcResult<Message<*, *>> {
    return when (method) {
      "GenerateAuthenticationChallenge" -> {
        // The cast assumes the request was decoded into the type getMessage returned for this same
        // name; any other type throws ClassCastException. Loggers see the typed request before the
        // handler runs and the result after it, in the loggers' iteration order. The label they
        // receive is "AuthenticationApi", not serviceName.
        val typedRequest = request as GenerateAuthenticationChallengeRequest
        loggers.forEach { serviceLogger: ServiceLogger ->
          serviceLogger.preCallAction("AuthenticationApi", method, typedRequest)
        }
        val response = handleGenerateAuthenticationChallenge(typedRequest, requestContext)
        loggers.forEach { serviceLogger: ServiceLogger ->
          serviceLogger.postCallAction("AuthenticationApi", method, response)
        }
        response
      }
      "AuthenticateDevice" -> {
        val typedRequest = request as AuthenticateDeviceRequest
        loggers.forEach { serviceLogger: ServiceLogger ->
          serviceLogger.preCallAction("AuthenticationApi", method, typedRequest)
        }
        val response = handleAuthenticateDevice(typedRequest, requestContext)
        loggers.forEach { serviceLogger: ServiceLogger ->
          serviceLogger.postCallAction("AuthenticationApi", method, response)
        }
        response
      }
      "RegisterPublicKey" -> {
        val typedRequest = request as RegisterPublicKeyRequest
        loggers.forEach { serviceLogger: ServiceLogger ->
          serviceLogger.preCallAction("AuthenticationApi", method, typedRequest)
        }
        val response = handleRegisterPublicKey(typedRequest, requestContext)
        loggers.forEach { serviceLogger: ServiceLogger ->
          serviceLogger.postCallAction("AuthenticationApi", method, response)
        }
        response
      }
      else -> CrpcResult.RpcError(RpcEC.BAD_REQUEST, "Unable to handle RPC request, method not found:" +
          " $method", true)
    }
  }
}
