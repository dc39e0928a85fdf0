/*
 * Response carrying a center's CenterSettings2 under the Settings key, plus an error object. Both
 * getters return null when their key is absent, so check getError and getGeneralSettings before
 * use.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for settings response
 */

public class SettingsResponse {
    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("Settings")
    private CenterSettings2 generalSettings;


    /**
     * Constructor for settings response
     */
    public SettingsResponse() {

    }

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

    @SerializedName("Settings")
    public CenterSettings2 getGeneralSettings() {
        return generalSettings;
    }
}
