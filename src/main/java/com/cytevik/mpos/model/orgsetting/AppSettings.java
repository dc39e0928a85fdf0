/*
 * Application connection settings deserialized by Gson: the SignalR URL and switches, the API base
 * address, and a flag about skipping a database call in SignalR. Every field carries @Expose, so a
 * Gson built with excludeFieldsWithoutExposeAnnotation() still reads and writes all of them, and
 * each getter returns the stored value unchanged.
 */
package com.cytevik.mpos.model.orgsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppSettings {
    @SerializedName("signalr_url")
    @Expose
    private String signalrUrl;
    @SerializedName("log_signalr")
    @Expose
    private Boolean logSignalr;
    @SerializedName("api_base_address")
    @Expose
    private String apiBaseAddress;
    @SerializedName("signalr_enabled")
    @Expose
    private Boolean signalrEnabled;
    @SerializedName("mms_signalr_enabled")
    @Expose
    private Object mmsSignalrEnabled;
    @SerializedName("mms_signalr_enabled_for_all_orgs")
    @Expose
    private Object mmsSignalrEnabledForAllOrgs;
    @SerializedName("skip_db_call_in_signalr")
    @Expose
    private Boolean skipDbCallInSignalR;

    public String getSignalrUrl() {
        return signalrUrl;
    }

    public void setSignalrUrl(String signalrUrl) {
        this.signalrUrl = signalrUrl;
    }

    public Boolean getLogSignalr() {
        return logSignalr;
    }

    public void setLogSignalr(Boolean logSignalr) {
        this.logSignalr = logSignalr;
    }

    public String getApiBaseAddress() {
        return apiBaseAddress;
    }

    public void setApiBaseAddress(String apiBaseAddress) {
        this.apiBaseAddress = apiBaseAddress;
    }

    public Boolean getSignalrEnabled() {
        return signalrEnabled;
    }

    public void setSignalrEnabled(Boolean signalrEnabled) {
        this.signalrEnabled = signalrEnabled;
    }

    public Object getMmsSignalrEnabled() {
        return mmsSignalrEnabled;
    }

    public void setMmsSignalrEnabled(Object mmsSignalrEnabled) {
        this.mmsSignalrEnabled = mmsSignalrEnabled;
    }

    public Object getMmsSignalrEnabledForAllOrgs() {
        return mmsSignalrEnabledForAllOrgs;
    }

    public void setMmsSignalrEnabledForAllOrgs(Object mmsSignalrEnabledForAllOrgs) {
        this.mmsSignalrEnabledForAllOrgs = mmsSignalrEnabledForAllOrgs;
    }

    public Boolean getSkipDbCallInSignalR() {
        return skipDbCallInSignalR;
    }

    public void setSkipDbCallInSignalR(Boolean skipDbCallInSignalR) {
        this.skipDbCallInSignalR = skipDbCallInSignalR;
    }
}
