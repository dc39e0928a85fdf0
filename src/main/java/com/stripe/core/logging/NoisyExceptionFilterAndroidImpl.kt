package com.stripe.core.logging

import android.os.DeadSystemException

internal class NoisyExceptionFilterAndroidImpl : NoisyExceptionFilter {
    /**
     * True when a DeadSystemException is in the cause chain or, recursively, in any suppressed
     * throwable. The checked set is shared across the recursion, so each throwable is searched at
     * most once.
     */
    private fun Throwable?.shouldFilterOutNoisyException(checked: MutableSet<Throwable>): Boolean {
        // walk the entire exception chain until the first exception, except when we detect a cycle
        var next = this
        while (next != null) {
            // if we find a DeadSystemException, we should filter it out
            if (next is DeadSystemException) {
                return true
            }

            // check if we've already processed this exception
            if (!checked.add(next)) {
                // A throwable seen before means a cycle or an already-searched branch, so this
                // path stops without a match.
                return false
            }

            // check if any of the suppressed exceptions are DeadSystemException
            // or if they have a DeadSystemException in their cause chain
            if (next.suppressed.any { it.shouldFilterOutNoisyException(checked) }) {
                return true
            }

            // move down the exception chain
            next = next.cause
        }

        return false
    }

    override fun Throwable.isNoisy(): Boolean {
        // Each call starts with an empty set.
        return this.shouldFilterOutNoisyException(mutableSetOf())
    }
}
