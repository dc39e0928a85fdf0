package com.stripe.core.connectivity

import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Provides a WiFi scan listener flow and interface for maintaining WiFi configuration state.
 */
internal interface WifiConnectionRepository {
    suspend fun scanForWifiNetworks()

    /**
     * As a StateFlow, it gives a new collector the latest scan list at once.
     */
    fun getWifiScanResultsFlow(): StateFlow<List<WifiScanResult>>

    /**
     * A plain Flow, so a collector is not promised a current value at once.
     */
    fun getSavedWifiConfigsFlow(): Flow<List<WifiConfiguration>>

    fun getWifiConfiguration(wifiSSID: WifiSSID): WifiConfiguration?

    /**
     * Updates the [wifiConfiguration] saved for any SSID it specifies.
     */
    fun updateWifiConfiguration(wifiConfiguration: WifiConfiguration)

    /**
     * Removes any [WifiConfiguration] associated with the [WifiConfiguration.SSID].
     */
    suspend fun forgetWifiConfiguration(wifiConfiguration: WifiConfiguration)

    /**
     * Updates internal datastores with the latest list of nearby WiFi networks.
     */
    suspend fun refreshWifiScanResults()

    suspend fun connectToWifiNetwork(wifiConfiguration: WifiConfiguration)

    suspend fun connectToWifiNetwork(wifiScanResult: WifiScanResult, password: String)

    /**
     * isHiddenNetwork becomes the configuration's hiddenSSID flag.
     */
    suspend fun connectToWifiNetworkWithWPASecurity(
        ssid: String,
        password: String,
        isHiddenNetwork: Boolean
    )

    /**
     * Maps the raw ScanResults to [WifiScanResult]s
     */
    fun transformScanResults(scanResults: List<ScanResult>): List<WifiScanResult>

    /**
     * Emits true while a WiFi connection is being processed.
     */
    fun isWifiConnectionProcessing(): StateFlow<Boolean>

    /**
     * Holds the last result, so a late collector still sees an earlier outcome.
     */
    fun getWifiAuthenticationResult(): StateFlow<WifiAuthenticationResult>
}
