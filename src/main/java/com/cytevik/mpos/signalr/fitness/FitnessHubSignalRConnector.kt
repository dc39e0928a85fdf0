/*
 * Opens a SignalR connection to the "FitnessHub" hub, sending a URL-encoded token as the query
 * string, and joins a center once the connection starts. connect returns its own future, which
 * succeeds only after both the start and the "joinCenter" call succeed. It fails if creating the
 * proxy, starting or joining fails. One shared instance holds the connection, proxy and pending
 * future. disconnect clears the proxy and future and stops the connection.
 */
package com.cytevik.mpos.signalr.fitness

import com.cytevik.mpos.util.AppLog
import com.cytevik.mpos.util.NoOpLogger
import microsoft.aspnet.signalr.client.InvalidStateException
import microsoft.aspnet.signalr.client.SignalRFuture
import microsoft.aspnet.signalr.client.hubs.HubConnection
import microsoft.aspnet.signalr.client.hubs.HubProxy
import app.event.ToggleState
import org.greenrobot.eventbus.EventBus
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import app.helpers.nonBlankOrNull
import microsoft.aspnet.signalr.client.ConnectionState

open class FitnessHubSignalRConnector protected constructor() {

    private var future: SignalRFuture<Void>? = null
    private var hubConnection: HubConnection? = null
    var hubProxy: HubProxy? = null

    fun connect(signalRToken: String?, centerId: String?, hubUrl: String?): SignalRFuture<Void> {
        // Each call gets a new future. The callbacks below read this field rather than a local
        // copy, so a later connect or disconnect changes which future they complete.
        future = SignalRFuture()
        var encodedToken = ""
        try {
            // A null or blank token leaves encodedToken empty, so the query string sent is just
            // "hubToken=".
            if (signalRToken?.nonBlankOrNull() != null) {
                encodedToken = URLEncoder.encode(signalRToken, "UTF-8")
            }
            // Only whether a token is present is logged, never its value
            AppLog.info("#FitnessSignalR SignalR token encoded: ${encodedToken.isNotEmpty()}")
            AppLog.info("#FitnessSignalR SignalR centerId: $centerId and URL: $hubUrl")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        hubConnection = HubConnection(
            hubUrl,
            "hubToken=$encodedToken",
            false,
            NoOpLogger()
        )

        var conn: SignalRFuture<Void>? = null
        hubConnection?.let {
            try {
                hubProxy = it.createHubProxy("FitnessHub")
            } catch (e: InvalidStateException) {
                AppLog.info("#FitnessSignalR SignalrConnector Fitness - Error getting creating proxy: $e")
                // The returned future is failed here, but start below still runs.
                future?.triggerError(e)
            }
            conn = it.start()
            it.connected { AppLog.info("#FitnessSignalR SignalrConnector Fitness - connected") }
        }
        conn?.done { v: Void? ->
            AppLog.info("Connection success")
            hubProxy?.let {
                // The join is sent only after start succeeds, and the returned future waits for
                // this server call to finish.
                val joinResult = it.invoke("joinCenter", centerId)
                joinResult?.done {
                    AppLog.info("#FitnessSignalR HubProxy connection success and Fitness joinCenter called $centerId")
                    future?.setResult(null)
                }?.onError { t: Throwable? ->
                        AppLog.info("#FitnessSignalR HubProxy connection error for Fitness joinCenter")
                        future?.triggerError(t)
                    }
            }
        }
        conn?.onError { t ->
            AppLog.info("#FitnessSignalR Connection error ${t.message}")
            t.printStackTrace()
            future?.let {
                it.triggerError(t)
            }
            t.localizedMessage?.let {
                // When the error message contains "Forbidden", a ToggleState event is posted after
                // the future has already been failed.
                if (it.contains("Forbidden")) {
                    EventBus.getDefault().post(ToggleState())
                }
            }
        }
        return future!!
    }

    fun disconnect() {
        AppLog.info("#FitnessSignalR Connection disconnect")
        // With future set to null, callbacks still pending from connect find no future, so the one
        // already returned is never completed.
        hubProxy = null
        future = null
        try {
            // stop is skipped if there is no connection or it is already disconnected; anything
            // stop throws is only printed.
            if (hubConnection != null && hubConnection?.state != ConnectionState.Disconnected) {
                hubConnection?.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun logReconnecting() {
        AppLog.info("#FitnessSignalR SignalrConnector Fitness - reconnecting")
    }

    private fun logReconnected() {
        AppLog.info("#FitnessSignalR SignalrConnector Fitness - reconnected")
    }

    companion object {
        private var instance: FitnessHubSignalRConnector? = null

        /**
         * Synchronized so that concurrent first calls create a single instance; the value returned
         * is non-null despite the nullable type.
         */
        @Synchronized
        fun getInstance(): FitnessHubSignalRConnector? {
            if (instance == null) {
                instance = FitnessHubSignalRConnector()
            }
            return instance
        }
    }
}
