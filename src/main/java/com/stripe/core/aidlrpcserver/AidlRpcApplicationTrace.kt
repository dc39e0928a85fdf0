/*
 * ApplicationTrace for an AIDL RPC service and method.
 */
package com.stripe.core.aidlrpcserver

import com.stripe.jvmcore.loggingmodels.ApplicationTrace

class AidlRpcApplicationTrace(service: String, method: String) :
    ApplicationTrace(service, method)
