/*
 * Builds a flow that starts a session with the given reader and emits one Unit once the session is
 * initialized. Both listeners are subscribed before startSession is called, and awaitClose
 * disposes both subscriptions.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.core.hardware.Reader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal suspend fun BbposAdapterLegacy.StartSessionOperation.startSession(
    reader: Reader
): Flow<Unit> = callbackFlow {
    val sessionInitializedDisposable = legacy.readerStatusListener
        .sessionInitializedObservable
        .subscribe {
            trySendBlocking(Unit)
            close()
        }

    // A session exception cancels the producer with a CancellationException that carries the
    // original message and cause.
    val handleOperationExceptionDisposable = legacy.readerStatusListener
        .sessionExceptionObservable
        .subscribe { exception ->
            cancel(CancellationException(exception.message, exception))
        }

    legacy.connectionManager.startSession(reader)
    legacy.update()

    awaitClose {
        sessionInitializedDisposable.dispose()
        handleOperationExceptionDisposable.dispose()
    }
}
