/*
 * Wraps the general settings reply. Gson puts the Settings object into a GeneralSettings and the
 * Error object into the package's Error type. Either is null when its key is missing, and each is
 * set independently of the other.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class GeneralSettingsResponse {

    @SerializedName("Settings")
    private GeneralSettings generalSettings;
    @SerializedName("Error")
    private Error error;

    /**
     * @return The generalSettings
     */
    @SerializedName("Settings")
    public GeneralSettings getGeneralSettings() {
        return generalSettings;
    }

    /**
     * @param generalSettings The Settings
     */
    @SerializedName("Settings")
    public void setGeneralSettings(GeneralSettings generalSettings) {
        this.generalSettings = generalSettings;
    }

    /**
     * @return The error
     */
    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    /**
     * @param error The Error
     */
    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

}
