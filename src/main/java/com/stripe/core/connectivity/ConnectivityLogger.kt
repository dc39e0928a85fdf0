/*
 * Turns connectivity changes reported by the repository into structured network-connectivity log
 * events. init subscribes to four flows: Wi-Fi status, Wi-Fi link properties, Ethernet status and
 * Ethernet link properties. Each handler builds an Event and passes it to logEvent, which adds a
 * Wi-Fi or Ethernet Context and sends the result to the structured event logger. Wi-Fi status
 * handling remembers the previous connection, so a repeat of the same SSID is logged as a property
 * change rather than a new connection. Wi-Fi connection attempts take a separate path through
 * logWifiConnectionEventAttempt, which builds its event directly instead of going through
 * logEvent.
 */
package com.stripe.core.connectivity

import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration

import com.stripe.core.connectivity.ConnectivityType.ETHERNET
import com.stripe.core.connectivity.ConnectivityType.WIFI
import com.stripe.jvmcore.logging.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.Metadata.Level.ERROR
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.Metadata.Level.INFO
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.Context
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.EthernetContext
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.Event
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.NetworkConnected
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.NetworkConnectivityEvent
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.NetworkLost
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.NetworkPropertiesChanged
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.WifiConnectionAttempt
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.WifiConnectivityChanged
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.WifiContext

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Logs network connectivity events.
 */
class ConnectivityLogger(
    private val connectivityRepository: ConnectivityRepository,
    private val wifiConnectConfigurationStore: WifiConfigurationStore,
    private val structuredEventLogger: StructuredEventLogger,
    private val appScope: CoroutineScope
) {

    /**
     * Keep track of the last known [WifiConnection] event. If not the same as the current
     * event's SSID, then we're currently connected to a new or disconnected from known SSID.
     */
    private var lastKnownWifiEvent: WifiConnection? = null

    /**
     * Util to construct and log an [EventData] with a [Event] type for the specified [type].
     */
    private fun logEvent(
        event: Event,
        type: ConnectivityType
    ) {
        // The context is built when the event is logged, so the MAC addresses and configuration
        // are the repository's values at that moment, not at the moment the change happened.
        val context = when (type) {
            ConnectivityType.WIFI -> {
                 makeWifiContext(connectivityRepository.wifiMacAddress, connectivityRepository.routerMacAddress, connectivityRepository.connectedWifiConfiguration)
            }
            ConnectivityType.ETHERNET -> {
                makeEthernetContext()
            }
        }

        val eventData = EventData(network_connectivity_event = NetworkConnectivityEvent(context, event))
        val className = ConnectivityLogger::class.java.name
        // Every event sent from logEvent carries this logger's own class name and no explicit
        // level.
        structuredEventLogger.logStructuredEvent(eventData, className)
    }

    /**
     * Only the Connected branch converts the connection to proto, and Disconnected logs a bare
     * NetworkLost, so toProto never receives Unknown from here.
     */
    private fun logWifiConnectionEvent(event: WifiConnection) = when (event) {
        is WifiConnection.Connected
        -> logEvent(
            event = Event(
                connected = NetworkConnected(
                    wifi_connection = event.toProto(wifiConnectConfigurationStore),
                ),
            ),
            type = WIFI,
        )
        is WifiConnection.Disconnected
        -> logEvent(
            event = Event(
                lost = NetworkLost()
            ),
            type = WIFI,
        )
        WifiConnection.Unknown -> { /* An unknown state is not logged. */ }
    }

    /**
     * This is reached only when the new state is Connected with the same SSID as the previous one,
     * so toProto always gets a Connected value and its Unknown branch cannot throw here.
     */
    private fun logWifiConnectionPropertiesChangedEvent(connectedEvent: WifiConnection) =
        logEvent(
            event = Event(
                wifi_connectivity_changed = WifiConnectivityChanged(
                    wifi_connection = connectedEvent.toProto(
                        wifiConnectConfigurationStore
                    )
                )
            ),
            type = WIFI,
        )

    /**
     * This mirrors the Wi-Fi path but without SSID tracking: every Connected or Disconnected
     * emission is logged, even a repeat, and Unknown is dropped. Connected carries an empty
     * ethernet_connection message.
     */
    private fun onEthernetConnectionStatusChanged(connection: EthernetConnection) = when (connection) {
        is EthernetConnection.Connected -> logEvent(
            type = ETHERNET,
            event = Event(
                connected = NetworkConnected(
                    ethernet_connection = com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.EthernetConnection()
                )
            )
        )
        is EthernetConnection.Disconnected ->  logEvent(
            type = ETHERNET,
            event = Event(
                lost = NetworkLost()
            ),
        )
        is EthernetConnection.Unknown -> {
        }
    }

    private fun onEthernetNetworkLinkPropertiesChanged(properties: NetworkLinkProperties?) = onNetworkLinkPropertiesChanged(properties, ETHERNET)

    /**
     * A null properties value from either flow is dropped without logging anything.
     */
    private fun onNetworkLinkPropertiesChanged(properties: NetworkLinkProperties?, type: ConnectivityType) {
        if (properties == null) return

        logEvent(
            type = type,
            event = Event(
                properties_changed = NetworkPropertiesChanged(
                    network_properties = properties.toProto()
                )
            ),
        )
    }

    /**
     * The SSIDs of the previous and new states are compared, and each counts only when that state
     * is Connected. Connected "A" then Connected "A" logs wifi_connectivity_changed, and Connected
     * "A" then Connected "B" logs connected. Connected "A", Unknown, Connected "A" logs connected
     * again, because Unknown replaced the stored state.
     */
    private fun onWifiConnectionStatusChanged(connection: WifiConnection) {
        val lastSSID: String? = (lastKnownWifiEvent as? WifiConnection.Connected)?.ssid?.value
        val newSSID: String? = (connection as? WifiConnection.Connected)?.ssid?.value
        // The null check keeps two non-Connected states, whose SSIDs are both null, out of the
        // properties-changed path. Without it, Unknown followed by Unknown would reach toProto and
        // throw.
        if (lastSSID != null && lastSSID == newSSID) {
            logWifiConnectionPropertiesChangedEvent(connection)
        } else {
            logWifiConnectionEvent(connection)
        }
        // The state is stored after logging and for every state, including Disconnected and
        // Unknown, so the next comparison always uses the emission just before it.
        lastKnownWifiEvent = connection
    }

    private fun onWifiNetworkLinkPropertiesChanged(properties: NetworkLinkProperties?) = onNetworkLinkPropertiesChanged(properties = properties, type = WIFI)

    /**
     * Each call launches four independent collectors in appScope that run until that scope is
     * cancelled. Calling init again adds another set, so each change would be logged once per
     * call.
     */
    fun init() {
        connectivityRepository.getWifiConnectionFlow()
            .onEach { onWifiConnectionStatusChanged(it) }
            .launchIn(appScope)

        connectivityRepository.getNetworkLinkPropertiesFlow(WIFI)
            .onEach { onWifiNetworkLinkPropertiesChanged(it) }
            .launchIn(appScope)

        connectivityRepository.getEthernetConnectionFlow()
            .onEach { onEthernetConnectionStatusChanged(it) }
            .launchIn(appScope)

        connectivityRepository.getNetworkLinkPropertiesFlow(ETHERNET)
            .onEach { onEthernetNetworkLinkPropertiesChanged(it) }
            .launchIn(appScope)
    }

    fun logWifiConnectionEventAttempt(
        scanResult: ScanResult,
        result: WifiAuthenticationResult
    ) {
        // None produces no event. Any other result is logged, with INFO only for Success and ERROR
        // for every other result.
        if (result == WifiAuthenticationResult.None) return
        // Unlike logEvent, this passes no Context, so the attempt carries the scan result's SSID,
        // BSSID and capabilities but no MAC addresses or configuration details.
        val data = EventData(
            network_connectivity_event = NetworkConnectivityEvent(
                event = Event(
                    connection_attempted = WifiConnectionAttempt(
                        ssid = scanResult.SSID,
                        bssid = scanResult.BSSID,
                        capabilities = scanResult.capabilities,
                        result = result.name
                    )
                )
            )
        )

        structuredEventLogger.logStructuredEvent(
            eventData = data,
            className = ConnectivityLogger::class.java.name,
            level = if (result == WifiAuthenticationResult.Success)
                INFO
            else
                ERROR
        )
    }

    companion object {
        internal fun makeEthernetContext() = Context(
            ethernet_context = EthernetContext()
        )

        /**
         * When no configuration is connected, every key, protocol, algorithm and cipher list is
         * empty rather than null, while both MAC addresses are passed through unchanged.
         */
        internal fun makeWifiContext(wifiMacAddress: String, routerMacAddress: String, connectedWifiConfiguration: WifiConfiguration?) = Context(
            wifi_context = WifiContext(
                wifi_mac_address = wifiMacAddress,
                router_mac_address = routerMacAddress,
                key_mgmt = connectedWifiConfiguration?.let { WifiConfigurationUtilities.getSupportedKeys(it) } ?: emptyList(),
                protocols = connectedWifiConfiguration?.let { WifiConfigurationUtilities.getSupportedProtocols(it) } ?: emptyList(),
                auth_alg = connectedWifiConfiguration?.let { WifiConfigurationUtilities.getAuthAlgorithms(it) } ?: emptyList(),
                pairwise = connectedWifiConfiguration?.let { WifiConfigurationUtilities.getPairwiseCiphers(it) } ?: emptyList(),
                group = connectedWifiConfiguration?.let { WifiConfigurationUtilities.getGroupCiphers(it) } ?: emptyList()
            )
        )
    }
}
