/*
 * Gson target for app-level settings: an API base address, SignalR switches and a SignalR URL,
 * each read from the JSON key in its annotation. Boxed and Object fields stay null when their key
 * is missing from the payload.
 */
package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppSettings {

    @SerializedName("api_base_address")
    @Expose
    private String apiBaseAddress;
    @SerializedName("skip_db_call_in_signalr")
    @Expose
    private Boolean skipDbCallInSignalR;
    @SerializedName("log_signalr")
    @Expose
    private Boolean logSignalr;
    @SerializedName("signalr_enabled")
    @Expose
    private Boolean signalrEnabled;
    @SerializedName("signalr_url")
    @Expose
    private String signalrUrl;

    /**
     * Typed Object, so Gson stores whatever JSON value arrives for this and the next field, for
     * example a Boolean for true or a Double for a number.
     */
    @SerializedName("mms_signalr_enabled")
    @Expose
    private Object mmsSignalrEnabled;
    @SerializedName("mms_signalr_enabled_for_all_orgs")
    @Expose
    private Object mmsSignalrEnabledForAllOrgs;

    /**
     * Returns null, not false, when skip_db_call_in_signalr was absent, so callers must check for
     * null before unboxing.
     */
    public Boolean getSkipDbCallInSignalR() {
        return skipDbCallInSignalR;
    }
}
