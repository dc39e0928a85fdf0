// Stand-in of the card-reader SDK's noisy-exception filter type (the SDK is not served): tells
// whether a crash is one that is not worth reporting.
package com.stripe.core.logging

interface NoisyExceptionFilter {
    fun Throwable.isNoisy(): Boolean
}
