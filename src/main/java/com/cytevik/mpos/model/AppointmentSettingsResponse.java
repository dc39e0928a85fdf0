/*
 * Gson target for a settings reply: the Error and Settings keys fill the two fields, and either
 * one stays null when its key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentSettingsResponse {

    @SerializedName("Error")
    private ServiceError error;
    @SerializedName("Settings")
    private CenterSettings appointmentSettings;

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

    @SerializedName("Settings")
    public CenterSettings getAppointmentSettings() {
        return appointmentSettings;
    }
}
