package com.stripe.core.connectivity

import android.net.wifi.ScanResult
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * [WifiScanResult] is a representation of basic Wifi scan network information.
 */
@Parcelize
data class WifiScanResult(
    val ssid: WifiSSID,
    val security: WifiSecurity,
    val signalStrength: SignalStrength,
    val originalScanResult: ScanResult?
) : Parcelable
