/*
 * Holds settings parsed from JSON with snake_case keys: an enabled flag, a domain, and an app id
 * and key, all read-only after parsing.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppSettings {
    @SerializedName("enabled")
    @Expose
    private boolean enabled;

    @SerializedName("domain")
    @Expose
    private String domain;

    @SerializedName("app_key")
    @Expose
    private String appKey;

    @SerializedName("app_id")
    @Expose
    private String appId;

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getDomain() {
        return domain;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
