/*
 * Converts Wi-Fi connection and link-property models into their logging protobuf messages,
 * replacing missing values with empty strings. The Wi-Fi conversion looks up per-SSID addressing
 * in the configuration store, and callers must not pass Unknown.
 */
@file:JvmName("ConnectivityLoggerKt")

package com.stripe.core.connectivity

import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.NetworkProperties
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.WifiConnected
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.WifiDisconnected

/**
 * For Connected, the IP address, subnet mask and gateway are looked up by SSID and reported by
 * hostName, each as "" when the store has none. DNS servers are joined with commas, so two servers
 * give "first,second" and none give "". UNSUPPORTED security is reported as "".
 */
internal fun WifiConnection.toProto(wifiConnectConfigurationStore: WifiConfigurationStore) = when (this) {
    is WifiConnection.Connected -> com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.WifiConnection(
        connected = WifiConnected(
            ssid = ssid.value,
            signal_level = signalLevel,
            num_signal_levels = numSignalLevels,
            frequency = frequency,
            wifi_security = if (wifiSecurity != WifiSecurity.UNSUPPORTED) wifiSecurity.name else "",
            host_name = wifiConnectConfigurationStore.getIPAddress(ssid)?.hostName ?: "",
            subnet_mask = wifiConnectConfigurationStore.getSubnetMask(ssid)?.hostName ?: "",
            gateway = wifiConnectConfigurationStore.getGateway(ssid)?.hostName ?: "",
            dns_servers = wifiConnectConfigurationStore.getDnsServers(ssid).joinToString(",")
        )
    )
    is WifiConnection.Disconnected -> com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.network_connectivity.WifiConnection(
        disconnected = WifiDisconnected()
    )
    // error throws IllegalStateException, so ConnectivityLogger keeps Unknown away from this
    // function.
    WifiConnection.Unknown -> error("Should be filtered out.")
}

/**
 * This uses hostAddress, unlike the Wi-Fi conversion's hostName. Each DNS entry maps to exactly
 * one string, with null becoming "", so the output list is the same length as dnsServers.
 */
internal fun NetworkLinkProperties.toProto() = NetworkProperties(
    ip_address = ipAddress ?: "",
    dns_servers = dnsServers.map { it.hostAddress ?: "" },
    subnet_mask = subnetMask?.hostAddress ?: "",
    gateway = gateway?.hostAddress ?: "",
)
