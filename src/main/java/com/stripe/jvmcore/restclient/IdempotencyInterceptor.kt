/*
 * Adds an idempotency header to outgoing OkHttp requests that lack one, taking its name and value
 * from the injected IdempotencyHeader, then passes the request on down the chain.
 */
package com.stripe.jvmcore.restclient

import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Instrumented
class IdempotencyInterceptor(
    private val idempotencyHeader: IdempotencyHeader
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // When hasIdempotencyKey finds a key in the headers, the request goes on unchanged, so a
        // key already present is never replaced.
        val requestWithIdempotencyKey =
            if (!IdempotencyHeader.hasIdempotencyKey(request.headers)) {
                val (name, value) = idempotencyHeader.headerEntry()
                request.newBuilder()
                    .header(name, value)
                    .build()
            } else {
                request
            }

        return chain.proceed(requestWithIdempotencyKey)
    }
}
