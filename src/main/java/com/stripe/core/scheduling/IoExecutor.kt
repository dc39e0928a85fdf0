package com.stripe.core.scheduling

import android.util.Log
import kotlinx.coroutines.delay
import java.io.IOException

class IoExecutor {

    enum class RetryScheme {
        CONSTANT,
        LINEAR,
        EXPONENTIAL
    }

    companion object {
        val TAG = "IoExecutor"

        /**
         * Gives the wait before the next attempt; CONSTANT ignores factor. For example, LINEAR
         * from 250 with factor 1000 gives 1250, then 2250, and EXPONENTIAL from 333 with factor 2
         * gives 666, then 1332, each capped at maxDelay.
         */
        fun calculateNextRetryDelay(
            retryScheme: RetryScheme,
            maxDelay: Long,
            currentDelay: Long,
            factor: Long,
        ): Long = when (retryScheme) {
            RetryScheme.CONSTANT -> currentDelay
            RetryScheme.LINEAR -> (currentDelay + factor).coerceAtMost(maxDelay)
            RetryScheme.EXPONENTIAL -> (currentDelay * factor).coerceAtMost(maxDelay)
        }

        /**
         * Try to run the given [block] and return its result, if successful.
         * Otherwise, using the specified [retryScheme], retry the [block] with the given
         * [retryAttempts]. One invocation of the [block] is one retry attempt.
         *
         * A wait time between two subsequent retry attempts is calculated based on:
         * - [initialDelayMs]
         * - [maxDelayMs]
         * - [factor]
         *
         * A particular [retryScheme] will decide how to use the above.
         *
         * As an example, starting with:
         *   - [B] a constant retry scheme
         *   - [I] with [initialDelayMs] = 1000
         *
         * With each retry attempt, the delay between retries doesn't change.
         *
         * Starting with:
         *   - [B] a linear retry scheme
         *   - [I] with [initialDelayMs] = 250
         *   - [F] with [factor] = 1000
         *
         * With each retry attempt, the delay between retries strictly increases.
         *
         * Starting with:
         *   - [B] an exponential retry scheme
         *   - [I] with [initialDelayMs] = 333
         *   - [F] with [factor] = 2
         *
         * With each retry attempt, the delay between retries increases exponentially.
         *
         * In any scheme, the delay will never exceed [maxDelayMs].
         *
         *
         * It will provide the following guarantees:
         * - If the [block] succeeded, return with the [block]'s result.
         * - If the [block] threw an exception, propagate the exception from the last retry attempt.
         * - If the [block] returned a result -- as opposed to throwing an exception -- pass that result
         *   through [retryIf] to determine whether it constitutes a *soft failure* or not.
         *   - If it *doesn't* constitute a soft failure, return that result.
         *   - If it does constitute a soft failure, but there are still [retryAttempts] left, then perform
         *     another retry attempt.
         * - During the retry attempt, a warning will be logged for a failed attempt (exception or soft-failure).
         * - Once no more retry attempts are remaining, *don't* log anything.
         *   - This function will call the [block] as the last retry attempt and return its result.
         *
         * Note: must be called from within a coroutine context.
         */
        suspend fun <T> tryWithBackoff(
            retryScheme: RetryScheme = RetryScheme.CONSTANT,
            retryAttempts: Int = 10,
            initialDelayMs: Long = 250L,
            maxDelayMs: Long = Long.MAX_VALUE,
            factor: Long = when (retryScheme) {
                // The default factor follows retryScheme, so a caller who passes only a scheme
                // still gets a sensible step.
                RetryScheme.CONSTANT -> 0L
                RetryScheme.LINEAR -> 250L
                RetryScheme.EXPONENTIAL -> 2L
            },
            retryIf: (T) -> T = { it },
            block: () -> T
        ): T {
            var result: T
            var currentDelay = initialDelayMs
            // The final attempt is kept out of this loop. With retryAttempts of 1 or less, the
            // loop is skipped and block runs once.
            repeat(retryAttempts - 1) {
                try {
                    result = block()
                    // A null from retryIf marks a soft failure. It becomes an exception so it is
                    // logged and retried like a thrown one.
                    retryIf(result)?.let {
                        return it // success (do not retry if it wasn't a failure)
                    }
                        ?: throw IOException("Result validation failed")
                } catch (e: Exception) {
                    Log.w(TAG, e)
                }
                // Waits after every failed looped attempt, including the last one before the final
                // call.
                delay(currentDelay)
                currentDelay = calculateNextRetryDelay(
                    retryScheme,
                    maxDelayMs,
                    currentDelay,
                    factor
                )
            }
            // On the last attempt retryIf is not applied, and any exception reaches the caller.
            return block()
        }
    }
}
