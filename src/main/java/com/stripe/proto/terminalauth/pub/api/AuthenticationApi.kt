/*
 * Client-side stub for AuthenticationService. Each method sends its request through the shared
 * CrpcClient with a blocking post, naming the service and the RPC method, and passes the Wire
 * adapters that encode the request and decode the response. The client is the only state the
 * methods share.
 */
package com.stripe.proto.terminalauth.pub.api

import com.stripe.core.crpcclient.CrpcClient
import com.stripe.core.crpcclient.CrpcResponse

class AuthenticationApi(
  val client: CrpcClient,
) {
  /**
   * Blocks the calling thread until a CrpcResponse comes back. The method name string must match
   * the key that AuthenticationInterface.handleRequest dispatches on, here "AuthenticateDevice".
   */
  fun authenticateDevice(message: AuthenticateDeviceRequest): CrpcResponse<AuthenticateDeviceResponse> = client.blockingPost(
      serviceName = "AuthenticationService",
      methodName = "AuthenticateDevice",
      request = message,
      requestAdapter = AuthenticateDeviceRequest.ADAPTER,
      responseAdapter = AuthenticateDeviceResponse.ADAPTER
  )

  fun
      generateAuthenticationChallenge(message: GenerateAuthenticationChallengeRequest): CrpcResponse<GenerateAuthenticationChallengeResponse>
      = client.blockingPost(
      serviceName = "AuthenticationService",
      methodName = "GenerateAuthenticationChallenge",
      request = message,
      requestAdapter = GenerateAuthenticationChallengeRequest.ADAPTER,
      responseAdapter = GenerateAuthenticationChallengeResponse.ADAPTER
  )

  fun registerPublicKey(message: RegisterPublicKeyRequest): CrpcResponse<RegisterPublicKeyResponse>
      = client.blockingPost(
      serviceName = "AuthenticationService",
      methodName = "RegisterPublicKey",
      request = message,
      requestAdapter = RegisterPublicKeyRequest.ADAPTER,
      responseAdapter = RegisterPublicKeyResponse.ADAPTER
  )
}
