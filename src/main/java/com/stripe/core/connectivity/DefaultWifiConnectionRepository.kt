/*
 * Manages Android Wi-Fi connection attempts, scan results and saved network configurations. Each
 * connect path builds a WifiConfiguration, records it as the in-process attempt, then sets the
 * processing flag and resets the authentication result before asking the platform to connect. A
 * broadcast receiver for supplicant state changes is handed the processing and authentication
 * flows. Collectors started in init react to those flows by saving the configuration on success,
 * logging outcomes that have a scan result, and clearing the attempt when processing ends. Scans
 * run in a single cancellable background job with retries, and refreshWifiScanResults reads,
 * deduplicates and orders the platform's results separately.
 */
package com.stripe.core.connectivity

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import androidx.annotation.VisibleForTesting
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.jvmcore.strings.surroundInDoubleQuotes
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DefaultWifiConnectionRepository(
    context: Context,
    private val wifiManager: WifiManager,
    private val wifiConfigurationStore: WifiConfigurationStore,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val signalConvertor: (Int) -> SignalStrength,
    private val logger: Log,
    private val connectivityLogger: ConnectivityLogger,
) : WifiConnectionRepository {

    /**
     * Pairs the configuration being connected with the scan result it came from. The scan result
     * is null for manually entered networks, so no connection event is logged for them.
     */
    data class WifiConnectionAttemptMetadata(
        val inProcessWifiConfig: WifiConfiguration,
        val wifiScanResult: WifiScanResult? = null,
    )

    /**
     * Set by each connect path before connecting, and cleared by the processing collector in init
     * once processing turns false.
     */
    private var _inProcessWifiConnectionAttempt: WifiConnectionAttemptMetadata? = null
    /**
     * Holds the running scan job so a new scan can cancel the previous one. It is atomic because
     * both scanForWifiNetworks and the job itself write it.
     */
    private val scanJob = AtomicReference<Job?>(null)
    private val _wifiScanResultsFlow: MutableStateFlow<List<WifiScanResult>> =
        MutableStateFlow(emptyList())

    override val wifiScanResultsFlow: StateFlow<List<WifiScanResult>> =
        _wifiScanResultsFlow.asStateFlow()

    private val _isWifiConnectionProcessing = MutableStateFlow(false)

    // This should emit true if we are going through Wifi connection
    override val isWifiConnectionProcessing: StateFlow<Boolean> =
        _isWifiConnectionProcessing.asStateFlow()

    /**
     * Reset to None at the start of every connection attempt, so each attempt's outcome arrives as
     * a fresh value.
     */
    private val _wifiAuthenticationResult = MutableStateFlow(WifiAuthenticationResult.None)
    override val wifiAuthenticationResult: StateFlow<WifiAuthenticationResult> =
        _wifiAuthenticationResult.asStateFlow()

    override val savedWifiConfigsFlow: Flow<List<WifiConfiguration>> =
        wifiConfigurationStore.getConfiguredNetworksFlow()

    @VisibleForTesting
    internal val wifiStateBroadcastReceiver: WifiStateBroadcastReceiver

    init {
        // Log and persist credentials from successful connections
        wifiAuthenticationResult
            .onEach {
                // Acts only while an attempt is recorded, so results that arrive after the attempt
                // is cleared are ignored.
                _inProcessWifiConnectionAttempt?.let { metadata ->
                    if (it == WifiAuthenticationResult.Success) {
                        // persist connection configuration
                        wifiConfigurationStore.saveWifiConfiguration(metadata.inProcessWifiConfig)
                    }
                    // None is the reset value, not an outcome, so nothing is logged for it.
                    if (it != WifiAuthenticationResult.None) {
                        metadata.wifiScanResult?.originalScanResult?.let { scanResult ->
                            connectivityLogger.logWifiConnectionEventAttempt(scanResult, it)
                        }
                    }
                }
            }
            .launchIn(CoroutineScope(coroutineDispatcher))

        // Clearing the attempt when processing ends keeps later authentication results from being
        // attributed to it.
        isWifiConnectionProcessing
            .onEach {
                if (!it) {
                    _inProcessWifiConnectionAttempt = null
                }
            }
            .launchIn(CoroutineScope(coroutineDispatcher))

        // The receiver gets the mutable flows themselves, so supplicant broadcasts drive the
        // processing and authentication state after a connect call.
        wifiStateBroadcastReceiver =
            WifiStateBroadcastReceiver(_isWifiConnectionProcessing, _wifiAuthenticationResult, logger)
        context.registerReceiver(
            wifiStateBroadcastReceiver,
            IntentFilter(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION),
        )
    }

    private suspend fun connectToSupportedWifiNetwork(result: WifiScanResult, password: String?) {
        val wifiConfiguration =
            WifiConfigurationUtilities.wifiConfigFromWifiScanResult(result, password)
        // This is recorded before connecting so the init collectors find the metadata when the
        // authentication result changes.
        _inProcessWifiConnectionAttempt = WifiConnectionAttemptMetadata(wifiConfiguration, result)
        connectToWifiNetwork(wifiConfiguration)
    }

    private fun updateScanJob(newValue: Job? = null) {
        // getAndSet swaps atomically, so exactly one caller receives and cancels the prior job.
        // Passing null only cancels whatever is running.
        val priorJob = scanJob.getAndSet(newValue)
        priorJob?.let {
            it.cancel()
            logger.d("Existing WiFi scan cancelled.")
        }
    }

    override suspend fun connectToWifiNetwork(result: WifiScanResult, password: String?) {
        withContext(coroutineDispatcher) {
            // An UNSUPPORTED network returns without touching any flow, so the processing and
            // authentication state stay as they were.
            when (result.security) {
                WifiSecurity.UNSUPPORTED -> {
                    // unsupported networks are ignored
                }
                else -> {
                    connectToSupportedWifiNetwork(result, password)
                }
            }
        }
    }

    override suspend fun connectToWifiNetworkWithWPASecurity(
        networkName: String,
        password: String?,
        isHidden: Boolean,
    ) {
        withContext(coroutineDispatcher) {
            val wifiConfiguration = WifiConfigurationUtilities.wifiConfigFromSSIDAndPassword(
                networkName,
                password,
                isHidden,
            )
            // No scan result for a manually entered network, so no connection event is logged for it
            _inProcessWifiConnectionAttempt = WifiConnectionAttemptMetadata(wifiConfiguration, null)
            connectToWifiNetwork(wifiConfiguration)
        }
    }

    override suspend fun forgetWifiConfiguration(wifiConfiguration: WifiConfiguration) {
        withContext(coroutineDispatcher) {
            // The network is removed from the platform first, then from the local store.
            WifiConfigurationUtilities.forgetWifiConfiguration(wifiManager, wifiConfiguration)
            wifiConfigurationStore.forgetWifiConfiguration(wifiConfiguration)
        }
    }

    override fun getWifiConfiguration(wifiSSID: WifiSSID): WifiConfiguration? {
        return wifiConfigurationStore.getWifiConfiguration(wifiSSID)
    }

    @SuppressLint("MissingPermission")
    override suspend fun refreshWifiScanResults() {
        withContext(coroutineDispatcher) {
            // This replaces the list with the results the platform currently holds. It does not
            // start a scan.
            _wifiScanResultsFlow.value = transformScanResults(wifiManager.scanResults)
        }
    }

    override suspend fun scanForWifiNetworks() {
        updateScanJob(null)
        logger.d("Initiating WiFi network scan")
        updateScanJob(
            CoroutineScope(coroutineDispatcher).launch {
                val maxScanAttempts = 5
                var scanStarted = false
                var scanAttempt = 0
                // Retry the scan up to maxScanAttempts times, one second apart
                while (scanStarted == false && (++scanAttempt <= maxScanAttempts)) {
                    scanStarted = wifiManager.startScan()
                    delay(1000)
                }
                if (scanStarted) {
                    logger.d("Successfully started WiFi scan after $scanAttempt attempt(s)")
                } else {
                    logger.d("Aborted WiFi scan after ${scanAttempt - 1} failed attempts")
                }
                // This clears the reference without cancelling, since the job is already
                // finishing.
                scanJob.set(null)
            }
        )
    }

    /**
     * Transforms the raw WiFi scan results into a filtered, mapped, and sorted list.
     */
    override fun transformScanResults(scanResults: List<ScanResult>): List<WifiScanResult> {
        // Blank SSIDs are dropped. Sorting by level before associateBy keeps the highest level for
        // each SSID. The survivors are then ordered by ascending level, with ties ordered by SSID.
        // Example: A at level 1, A at 3 and B at 2 give B(2), then A(3).
        return scanResults
            .filterNot { it.SSID.isBlank() }
            .map {
                WifiScanResult(
                    WifiSSID(surroundInDoubleQuotes(it.SSID)),
                    WifiSecurity.fromCapabilities(it.capabilities),
                    signalConvertor(it.level),
                    it,
                )
            }
            .sortedBy { it.signalStrength.level }
            // one entry per SSID, the last one after sorting by signal level wins
            .associateBy { it.ssid.value }
            .values
            .groupBy { it.signalStrength.level }
            .let { resultsByLevel ->
                resultsByLevel.keys.sorted().flatMap { level ->
                    resultsByLevel[level]?.sortedBy { it.ssid.value } ?: emptyList()
                }
            }
    }

    /**
     * This updates only the local store and does not change the platform's configuration.
     */
    override fun updateWifiConfiguration(wifiConfiguration: WifiConfiguration) {
        wifiConfigurationStore.saveWifiConfiguration(wifiConfiguration)
    }

    override suspend fun connectToWifiNetwork(wifiConfiguration: WifiConfiguration) {
        withContext(coroutineDispatcher) {
            // Both values are set before connectToNetwork, so broadcasts triggered by the
            // connection overwrite them rather than being overwritten.
            _isWifiConnectionProcessing.value = true
            _wifiAuthenticationResult.value = WifiAuthenticationResult.None
            WifiConfigurationUtilities.connectToNetwork(wifiManager, wifiConfiguration)
        }
    }
}
