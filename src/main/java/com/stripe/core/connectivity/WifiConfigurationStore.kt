/*
 * Persists Wi-Fi network configurations as JSON strings keyed by SSID in a key-value DataStore, by
 * default encrypted SharedPreferences. Save, forget and clear each write to storage, then re-read
 * every entry and push the rebuilt list into a state flow that observers collect. Reads are
 * lenient: unparseable JSON, blank fields and addresses rejected by ipv4orNull become null or are
 * dropped rather than thrown. A static IP setup is restored only when IP address, gateway and at
 * least one DNS server all survive parsing; otherwise the restored configuration carries no
 * advanced settings.
 */
package com.stripe.core.connectivity

import android.content.Context
import android.net.wifi.WifiConfiguration
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.stripe.core.connectivity.WifiAdvancedConfig.DHCP
import com.stripe.core.connectivity.WifiAdvancedConfig.STATIC
import com.stripe.core.connectivity.WifiConfigurationUtilities.getConfigType
import com.stripe.core.connectivity.WifiConfigurationUtilities.getCurrentStaticIpConfigurationOrEmpty
import com.stripe.core.connectivity.WifiConfigurationUtilities.ipv4orNull
import com.stripe.jvmcore.dagger.ForApplication
import java.net.Inet4Address
import java.net.InetAddress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * [WifiConfigurationStore] persists [WifiConfiguration]s on disk.
 */
internal class WifiConfigurationStore(
    private val dataStore: DataStore
) {

    /**
     * Secondary constructor that backs the store with the encrypted SharedPreferences
     * implementation below.
     */
    constructor(@ForApplication context: Context) : this(EncryptedPrefsDataStore(context))

    /**
     * Lazy, so the first access to either flow, or the first write, reads every stored entry to
     * seed the initial value.
     */
    private val _configuredNetworksFlow: MutableStateFlow<List<WifiConfiguration>> by lazy {
        MutableStateFlow(getConfiguredNetworks())
    }

    /**
     * Read-only view of the state flow, so callers cannot push values themselves.
     */
    val configuredNetworksFlow: SharedFlow<List<WifiConfiguration>> by lazy {
        _configuredNetworksFlow.asSharedFlow()
    }

    /**
     * Saves [WifiConfiguration] for the network.
     */
    fun saveWifiConfiguration(wifiConfiguration: WifiConfiguration) {
        val ssid = wifiConfiguration.SSID
        val dataJSON = toJSON(wifiConfiguration)

        // Entries are keyed by the raw SSID string, while lookups use WifiSSID.value, so both must
        // hold the same form of the name for an entry to be found again; saving the same SSID
        // overwrites the earlier entry.
        dataStore.putString(ssid, dataJSON.toString())

        emitConfiguredNetworks()
    }

    /**
     * Removes any [WifiConfiguration] associated with the [WifiConfiguration.SSID].
     */
    fun forgetWifiConfiguration(wifiConfiguration: WifiConfiguration) {
        val key = wifiConfiguration.SSID

        // Removing an absent key changes nothing in storage, but observers still receive a freshly
        // rebuilt list.
        dataStore.removeString(key)

        emitConfiguredNetworks()
    }

    /**
     * Retrieves saved [WifiConfiguration] for the [wifiSSID].
     */
    fun getWifiConfiguration(wifiSSID: WifiSSID): WifiConfiguration? {
        val jsonString = getJSONObject(wifiSSID)
        return jsonString?.let { fromJSON(wifiSSID, jsonString) }
    }

    fun getSubnetMask(wifiSSID: WifiSSID): InetAddress? {
        val jsonString = getJSONObject(wifiSSID)
        // When an entry exists this always yields an address, because the stored prefix length
        // defaults to 0.
        return jsonString?.let { getSubnetMask(jsonString) }
    }

    fun getGateway(wifiSSID: WifiSSID): InetAddress? {
        val jsonString = getJSONObject(wifiSSID)
        return jsonString?.let { getGateway(jsonString) }
    }

    fun getIPAddress(wifiSSID: WifiSSID): Inet4Address? {
        val jsonString = getJSONObject(wifiSSID)
        return jsonString?.let { getIPAddress(jsonString) }
    }

    fun getDnsServers(wifiSSID: WifiSSID): List<Inet4Address> {
        val jsonString = getJSONObject(wifiSSID)
        // Returns an empty list both when nothing is stored and when the entry holds no DNS array,
        // as DHCP entries do.
        return jsonString?.let { getDnsServers(jsonString) } ?: emptyList()
    }

    /**
     * Clears the persistent storage for [WifiConfiguration]s.
     */
    fun removeAllEntries() {
        dataStore.removeAllEntries()

        emitConfiguredNetworks()
    }

    private fun emitConfiguredNetworks() {
        // Rebuilds the whole list from storage rather than patching it, so the emitted value
        // always mirrors what is on disk.
        _configuredNetworksFlow.value = getConfiguredNetworks()
    }

    private fun fromJSON(ssid: WifiSSID, jsonObject: JSONObject): WifiConfiguration? {
        // isNull is true for a missing key as well as a JSON null, so a network saved without a
        // key restores with a null preSharedKey instead of a string.
        val preSharedKey = if (jsonObject.isNull(PreSharedKey_JsonKey)) null else jsonObject.optString(PreSharedKey_JsonKey)
        val hiddenKey = jsonObject.optBoolean(HiddenNetwork_JsonKey, false)
        jsonObject.optInt(SerializationVersion_JsonKey, CurrentSerializationVersion)
        val ipAddress = getIPAddress(jsonObject)
        val subnetMask = getSubnetMask(jsonObject)
        val gateway = getGateway(jsonObject)
        val dnsServers = getDnsServers(jsonObject)

        // The SSID is taken from the lookup key because toJSON never writes it into the JSON.
        return WifiConfiguration().apply {
            SSID = ssid.value
            this.preSharedKey = preSharedKey
            hiddenSSID = hiddenKey
            if (ipAddress == null || subnetMask == null || gateway == null || dnsServers.isEmpty() ||
                    !WifiConfigurationUtilities.setAdvancedInfo(
                    config = this,
                    ipAddress = ipAddress,
                    subnetMask = subnetMask,
                    gateway = gateway,
                    dnsServers = dnsServers,
                )) {
                // Incomplete or unusable static settings fall back to no advanced configuration.
                WifiConfigurationUtilities.clearAdvancedInfo(this)
            }
        }
    }

    private fun toJSON(config: WifiConfiguration): JSONObject {
        val dataJSON = JSONObject()

        val staticIpConfig = getCurrentStaticIpConfigurationOrEmpty(config)
        val linkAddress = staticIpConfig.linkAddress
        dataJSON.put(SerializationVersion_JsonKey, CurrentSerializationVersion)
        dataJSON.put(PreSharedKey_JsonKey, config.preSharedKey)
        dataJSON.put(HiddenNetwork_JsonKey, config.hiddenSSID)
        // The mask is stored as a prefix length, e.g. 24 for a /24 link address, or 0 when there
        // is no link address.
        dataJSON.put(SubNetMask_JsonKey, linkAddress?.prefixLength ?: 0)
        val configurationType = getConfigType(config)

        // For DHCP, org.json's put with a null value removes the key, so on read these fields come
        // back as null and fromJSON clears the advanced settings.
        when (configurationType) {
            DHCP -> {
                dataJSON.put(IpAddress_JsonKey, null)
                dataJSON.put(Gateway_JsonKey, null)
                dataJSON.put(DnsServers_JsonKey, null)
            }
            STATIC -> {
                val ipAddress = linkAddress?.address?.hostAddress
                dataJSON.put(IpAddress_JsonKey, ipAddress)
                dataJSON.put(Gateway_JsonKey, staticIpConfig.gateway?.hostAddress)
                dataJSON.put(
                    DnsServers_JsonKey,
                    JSONArray(staticIpConfig.dnsServers.map { it.hostAddress })
                )
            }
        }

        return dataJSON
    }

    private fun getConfiguredNetworks(): List<WifiConfiguration> =
        dataStore.getAllKeys().mapNotNull { ssid ->
            getWifiConfiguration(WifiSSID(ssid))
        }

    /**
     * Returns null both when nothing is stored under the SSID and when the stored string is not
     * valid JSON; getConfiguredNetworks relies on this to drop corrupt entries.
     */
    private fun getJSONObject(wifiSSID: WifiSSID): JSONObject? {
        val jsonString = dataStore.getString(wifiSSID.value, null)
            ?: return null
        return runCatching {
            JSONObject(jsonString)
        }.getOrNull()
    }

    private fun getDnsServers(jsonObject: JSONObject?): List<Inet4Address> {
        val dnsServers = mutableListOf<Inet4Address>()
        // getJSONArray throws when the key is absent or not an array; the failure is caught and
        // yields an empty list.
        runCatching {
            jsonObject?.getJSONArray(DnsServers_JsonKey)
        }.getOrNull()?.also {
            for (index in 0 until it.length()) {
                runCatching {
                    ipv4orNull(InetAddress.getByName(it.getString(index)))
                }.getOrNull()?.let { inetAddress -> dnsServers.add(inetAddress) }
            }
        }
        return dnsServers
    }

    /**
     * A missing or blank gateway, an unparseable string or a value that ipv4orNull rejects all
     * yield null.
     */
    private fun getGateway(jsonObject: JSONObject): Inet4Address? =
        jsonObject.getStringFromJSON(Gateway_JsonKey)?.let { gateway ->
            runCatching { ipv4orNull(InetAddress.getByName(gateway)) }.getOrNull()
        }

    private fun getIPAddress(jsonObject: JSONObject): Inet4Address? =
        jsonObject.getStringFromJSON(IpAddress_JsonKey)?.let { ipAddress ->
            runCatching { ipv4orNull(InetAddress.getByName(ipAddress)) }.getOrNull()
        }

    @Suppress("MagicNumber")
    private fun getSubnetMask(jsonObject: JSONObject?): Inet4Address =
        SubnetMaskUtilities.prefixLengthToInetAddress(jsonObject?.optInt(SubNetMask_JsonKey) ?: 0)

    /**
     * Key-value storage the store depends on; each value is one JSON-encoded configuration.
     */
    interface DataStore {
        fun getString(key: String, default: String?): String?

        fun putString(key: String, value: String?)

        fun removeString(key: String)

        fun getAllKeys(): Set<String>

        fun removeAllEntries()
    }

    @Suppress("SameParameterValue")
    class EncryptedPrefsDataStore(
        context: Context
    ) : DataStore {

        /**
         * The master key is held in the Android Keystore and encrypts the preference file's own
         * keysets.
         */
        private val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        /**
         * Preference names are encrypted deterministically with AES256-SIV, so the same SSID
         * always maps to the same stored key, while values use AES256-GCM.
         */
        private val sharedPreferences = EncryptedSharedPreferences.create(
            context,
            SHARED_PREFERENCES_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )

        override fun getString(key: String, default: String?): String? =
            sharedPreferences.getString(key, default)

        override fun putString(key: String, value: String?) {
            // The core-ktx edit block applies asynchronously by default, but the in-memory
            // preferences update at once, so the following emit sees the change.
            sharedPreferences.edit {
                putString(key, value)
            }
        }

        override fun removeString(key: String) {
            sharedPreferences.edit {
                remove(key)
            }
        }

        /**
         * With encrypted preferences this returns the decrypted names, i.e. the SSIDs.
         */
        override fun getAllKeys(): Set<String> = sharedPreferences.all.keys

        override fun removeAllEntries() {
            sharedPreferences.edit {
                clear()
            }
        }
    }

    companion object {
        /**
         * Written with every entry.
         */
        private const val CurrentSerializationVersion = 0
        private const val SHARED_PREFERENCES_NAME = "wifi_config_store"
        private const val PreSharedKey_JsonKey = "pre_shared_key"
        private const val HiddenNetwork_JsonKey = "hidden_key"
        const val IpAddress_JsonKey = "ip_address"
        const val SubNetMask_JsonKey = "subnet_mask"
        const val Gateway_JsonKey = "gateway"
        const val DnsServers_JsonKey = "dns_servers"
        private const val SerializationVersion_JsonKey = "version"

        @Suppress("SameParameterValue")
        private fun JSONObject?.getStringFromJSON(key: String): String? {
            val value = this?.optString(key)
            return if (value.isNullOrBlank()) null else value
        }
    }
}
