/*
 * Gson target for five settings: an API base address, a signalr URL and three enabled flags, all
 * kept as strings.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class SignalRSettings {
    @SerializedName("api_base_address")
    private String apiBaseAddress;

    @SerializedName("signalr_url")
    private String signalrUrl;

    /**
     * The enabled flags are raw strings rather than booleans, so callers must compare or parse
     * them themselves.
     */
    @SerializedName("mms_signalr_enabled")
    private String mmsSignalrEnabled;

    @SerializedName("signalr_enabled")
    private String signalrEnabled;

    @SerializedName("mms_signalr_enabled_for_all_orgs")
    private String mmsSignalrEnabledForAllOrgs;

    public String getSignalrUrl() {
        return signalrUrl;
    }

    /**
     * Lists all five values, each under its JSON key name.
     */
    @Override
    public String toString() {
        return "SignalRSettings{" +
                "api_base_address = '" + apiBaseAddress + '\'' +
                ",signalr_url = '" + signalrUrl + '\'' +
                ",mms_signalr_enabled = '" + mmsSignalrEnabled + '\'' +
                ",signalr_enabled = '" + signalrEnabled + '\'' +
                ",mms_signalr_enabled_for_all_orgs = '" + mmsSignalrEnabledForAllOrgs + '\'' +
                "}";
    }

    /**
     * Returns the same signalrUrl value as getSignalrUrl.
     */
    public String getUrl() {
        return signalrUrl;
    }
}
