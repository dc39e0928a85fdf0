package com.cytevik.mpos.signalr.fitness

import com.cytevik.mpos.util.AppLog
import com.cytevik.mpos.util.NoOpLogger
import cv.j_2
import cv.q
import gv.a_2
import gv.d_2
import app.event.ToggleState
import org.greenrobot.eventbus.EventBus
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import app.helpers.nonBlankOrNull

open class FitnessHubSignalRConnector protected constructor() {

    private var future: q<Void>? = null
    private var hubConnection: a_2? = null
    var hubProxy: d_2? = null

    fun connect(signalRToken: String?, centerId: String?, hubUrl: String?): q<Void> {
        // Each connect replaces the future; callbacks read this field when they run, so they
        // complete whichever future is current.
        future = q()
        // Stays empty for a null or blank token, giving the query "hubToken=".
        var encodedToken = ""
        try {
            if (signalRToken?.let { nonBlankOrNull(it) } != null) {
                // URL-encoded so the token's characters survive inside the query string.
                encodedToken = URLEncoder.encode(signalRToken, "UTF-8")
            }
            // Only whether a token is present is logged, never its value
            AppLog.info("#FitnessSignalR SignalR token encoded: ${encodedToken.isNotEmpty()}")
            AppLog.info("#FitnessSignalR SignalR centerId: $centerId and URL: $hubUrl")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        hubConnection = a_2(
            hubUrl,
            "hubToken=$encodedToken",
            false,
            NoOpLogger()
        )

        var conn: q<Void>? = null
        hubConnection?.let {
            try {
                // If this fails, the future fails but the connection still starts; with no proxy,
                // joinCenter is never sent.
                hubProxy = it.a0("FitnessHub")
            } catch (e: j_2) {
                AppLog.info("#FitnessSignalR SignalrConnector Fitness - Error getting creating proxy: $e")
                future?.h(e)
            }
            conn = it.T()
            it.C { AppLog.info("#FitnessSignalR SignalrConnector Fitness - connected") }
        }
        conn?.c { v: Void? ->
            AppLog.info("Connection success")
            hubProxy?.let {
                val joinResult = it.c("joinCenter", centerId)
                joinResult?.c {
                    AppLog.info("#FitnessSignalR HubProxy connection success and Fitness joinCenter called $centerId")
                    // The future succeeds only after joinCenter succeeds, not when the connection
                    // opens.
                    future?.g(null)
                }?.f { t: Throwable? ->
                        AppLog.info("#FitnessSignalR HubProxy connection error for Fitness joinCenter")
                        future?.h(t)
                    }
            }
        }
        conn?.f { t ->
            AppLog.info("#FitnessSignalR Connection error ${t.message}")
            t.printStackTrace()
            future?.let {
                it.h(t)
            }
            t.localizedMessage?.let {
                // A "Forbidden" error also posts a ToggleState event besides failing the future.
                if (it.contains("Forbidden")) {
                    EventBus.getDefault().post(ToggleState())
                }
            }
        }
        return future!!
    }

    fun disconnect() {
        AppLog.info("#FitnessSignalR Connection disconnect")
        hubProxy = null
        // Cleared first so late callbacks from this connection complete nothing.
        future = null
        try {
            if (hubConnection != null && hubConnection?.state != cv.d_2.Disconnected) {
                hubConnection?.W()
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
         * Synchronized so concurrent first calls share one instance.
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
