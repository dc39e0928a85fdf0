/*
 * Requests the reader's battery info and passes the converted ReaderBatteryInfo to the operation's
 * set. It first suspends until a card status report arrives. It then subscribes to the battery,
 * exception and device-busy observables before sending the request, so no reply is missed.
 * Whichever observable fires first closes the flow, and a close with an error is rethrown from
 * first().
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.ReaderBatteryInfo
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.asFlow

internal suspend fun BbposAdapterLegacy.RequestReaderBatteryInfoOperation.requestReaderBatteryInfo() =
    callbackFlow<ReaderBatteryInfo> {
        // Wait for a card status report before querying the battery.
        legacy.emvTransactionListener.cardStatusObservable
            .asFlow()
            .first { true }

        val emitBatteryStatusDisposable = legacy.readerStatusListener
            .readerBatteryInfoObservable
            .subscribe { info ->
                trySend(info.convert())
                // Closing right after the single send ends the flow normally, so first() returns
                // that value.
                close()
            }

        val handleOperationExceptionDisposable = legacy.readerStatusListener
            .readerExceptionObservable
            .subscribe { exception ->
                close(exception.convert())
            }

        val handleDeviceBusyDisposable = legacy.readerStatusListener
            .readerDeviceBusyObservable
            .subscribe {
                // Names the busy operation from operationWithContext, and falls back to the
                // battery request itself when that is null.
                close(
                    OperationAlreadyInProgressException(
                        operation = legacy.operationWithContext?.asOperation()
                            ?: BbposOperation.REQUEST_READER_BATTERY_INFO
                    )
                )
            }

        legacy.readerInfoController.requestReaderBatteryInfo()

        awaitClose {
            emitBatteryStatusDisposable.dispose()
            handleOperationExceptionDisposable.dispose()
            handleDeviceBusyDisposable.dispose()
        }
    }.first().let { set(it) }
