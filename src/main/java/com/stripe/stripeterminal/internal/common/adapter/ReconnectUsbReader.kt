/*
 * Runs a USB reader reconnection by collecting the reconnector's events for the operation's
 * reader. Connectivity events move the connection manager through connect, reader-info and end
 * steps. A failure fails the operation, while success marks the reader reconnected, stores it on
 * the operation and then replaces the in-progress operation with a NullOperation.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.internal.common.adapter.connection.UsbReaderReconnector
import com.stripe.stripeterminal.internal.common.adapter.connection.UsbReaderReconnector.ReconnectionEvent.UpdateConnectivity

internal suspend fun BbposUsbAdapterLegacy.reconnectUsbReader(operation: BbposUsbAdapterLegacy.ReconnectUsbReaderOperation) {
    operation.reconnector.reconnect(operation.reader).collect { event ->
        when (event) {
            is UpdateConnectivity -> {
                when (event) {
                    is UpdateConnectivity.StartConnectAttempt -> {
                        connectionManager.startConnect(event.reader)
                    }
                    is UpdateConnectivity.GetReaderInfo -> {
                        connectionManager.startReaderInfo()
                    }
                    is UpdateConnectivity.EndConnectAttempt -> {
                        connectionManager.endOperation()
                    }
                }
                // Runs after each of the three connectivity events, once the connection manager
                // has changed.
                update()
            }
            is UsbReaderReconnector.ReconnectionEvent.FailedToReconnect -> {
                operation.failReconnection()
            }
            is UsbReaderReconnector.ReconnectionEvent.ReconnectedToReader -> {
                statusManager.reconnected(event.reader)
                operation.set(event.reader)
                setOperationInProgress(NullOperation())
            }
        }
    }
}
