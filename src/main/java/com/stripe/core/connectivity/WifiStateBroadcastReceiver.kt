package com.stripe.core.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper

import androidx.core.content.IntentCompat

import com.stripe.jvmcore.logging.terminal.log.Log

import kotlinx.coroutines.flow.MutableStateFlow
/**
 * Turns Wi-Fi supplicant state broadcasts into one authentication result per attempt, published
 * through authResult.
 */
internal class WifiStateBroadcastReceiver(
    private val isProcessing: MutableStateFlow<Boolean>,
    private val authResult: MutableStateFlow<WifiAuthenticationResult>,
    private val logger: Log
) : BroadcastReceiver() {
    /**
     * States seen since the last final result. A reached four-way handshake or the first state is
     * used to tell a bad SSID from a bad password.
     */
    private val supplicantStates = mutableListOf<SupplicantState>()
    private val handler = Handler(Looper.getMainLooper())

    override fun onReceive(context: Context, intent: Intent) {
        val supplicantState = IntentCompat.getParcelableExtra(intent, WifiManager.EXTRA_NEW_STATE, android.net.wifi.SupplicantState::class.java)

        // Intents without a supplicant state extra are ignored and do not restart the timeout.
        if (supplicantState != null) {
            onSupplicantState(supplicantState)

            // Report an unknown error if no final state arrives before the timeout
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                if (isProcessing.compareAndSet(true, false)) {
                    // Clearing here keeps states from a timed-out attempt out of the next
                    // attempt's classification.
                    supplicantStates.clear()
                    authResult.setValue(WifiAuthenticationResult.UnknownError)
                }
            }, TIMEOUT_MILLIS)
        }
    }

    internal fun onSupplicantState(supplicantState: SupplicantState) {
        var done = false
        var result: WifiAuthenticationResult? = null

        logger.d("New Wifi Supplicant State: $supplicantState")

        when (supplicantState) {
            android.net.wifi.SupplicantState.COMPLETED -> {
                done = true
                result = WifiAuthenticationResult.Success
            }
            android.net.wifi.SupplicantState.DISCONNECTED -> {
                // A disconnect is never stored. It is classified by a reached four-way handshake,
                // else by the first recorded state, and any other history leaves the attempt open.
                result = when {
                    supplicantStates.contains(android.net.wifi.SupplicantState.FOUR_WAY_HANDSHAKE) -> WifiAuthenticationResult.InvalidPassword
                    supplicantStates.firstOrNull() == android.net.wifi.SupplicantState.SCANNING -> WifiAuthenticationResult.InvalidSsid
                    else -> null
                }
                done = result != null
            }
            else -> {
                supplicantStates.add(supplicantState)
            }
        }

        if (result != null) {
            authResult.setValue(result)
        }

        // A disconnect with no known cause changes neither the history nor isProcessing, so the
        // timeout can still fire.
        if (done) {
            supplicantStates.clear()
            isProcessing.setValue(false)
        }
    }

    companion object {
        private const val TIMEOUT_MILLIS = 7500L
    }
}
