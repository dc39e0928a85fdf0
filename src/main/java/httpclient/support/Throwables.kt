package httpclient.support

import java.util.concurrent.CancellationException

/**
 * If [this] throwable is a [CancellationException] it unwrap it to the most deep cause.
 */
public fun Throwable.unwrapCancellation(): Throwable {
    var current: Throwable? = this
    while (current is CancellationException) {
        val deeper = current.cause

        // A cause that is itself would loop forever, so the original is returned.
        if (current == deeper) return this

        current = deeper
    }

    // Cancellation(cause = Cancellation(cause = IOException)) yields the IOException. A null cause
    // yields this.
    return current ?: this
}
