/*
 * Adapts a TerminalSession.CancelableOperation to the public Cancelable interface, passing
 * completion checks and cancellation requests, with their callback, straight to the wrapped
 * operation.
 */
package com.stripe.stripeterminal.callable

import com.stripe.stripeterminal.TerminalSession
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable as ExternalCancelable

internal class Cancelable(private val operation: TerminalSession.CancelableOperation) : ExternalCancelable {

    override fun isCompleted(): Boolean {
        return operation.isCompleted
    }

    override fun cancel(callback: Callback) {
        operation.startCancel(callback)
    }
}
