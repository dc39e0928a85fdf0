/*
 * Stops the USB reader and suspends until its disconnect event arrives, emitting Unit once and
 * closing the channel.
 */
package com.stripe.stripeterminal.internal.common.adapter

import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Postconditions
 *  - Emits Unit and closes upon disconnection
 *  - [BbposUsbAdapterLegacy.registerReaderDisconnectHandler] will be called upon exit of block
 */
private suspend fun ProducerScope<Unit>.disconnectUsbReader(adapter: BbposUsbAdapterLegacy) {
    // Subscribing before stopUsb means a disconnect event raised during the stop call is still
    // caught.
    val readerStatusListenerSubscription: Disposable = adapter.readerStatusListener.readerDisconnectObservable
        .subscribe {
            trySendBlocking(Unit)
            close()
        }
    // The handler is removed here and re-registered in awaitClose, so it stays absent for the
    // whole wait.
    adapter.removeReaderDisconnectHandler()
    adapter.deviceController.stopUsb()
    // Runs whether the channel closed on disconnect or the collector cancelled.
    awaitClose {
        readerStatusListenerSubscription.dispose()
        adapter.registerReaderDisconnectHandler()
    }
}
