/*
 * Builds the HTTPS address used to reach a reader on the local network from the reader's IP
 * address and base URL.
 */
package com.stripe.stripeterminal.crpc

import com.stripe.core.crpcclient.CrpcServiceResolver
import com.stripe.stripeterminal.external.models.Reader

internal object LocalIpReaderResolutionStrategy : CrpcServiceResolver.ResolutionStrategy {
  override fun resolve(remote: Any): String {
    return if (remote is Reader) {
      "https://${remote.ipAddress?.replace('.', '-')}.${remote.baseUrl}:4443"
    } else {
      ""
    }
  }
}
