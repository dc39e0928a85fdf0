/*
 * Response wrapper that Gson fills from a JSON object holding a "Settings" object, parsed into
 * AppointmentSettings, and an "Error"; either one is null when its key is missing.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentSettingsResponseModel {

/**
 * The value= form names the same single key as the plain form used elsewhere, and no alternate
 * keys are given.
 */
@SerializedName(value = "Settings")
private AppointmentSettings appointmentSettings;
@SerializedName("Error")
private Error error;

/**
 * @return The Settings
 */
@SerializedName("Settings")
public AppointmentSettings getSettings() {
    return appointmentSettings;
}

/**
 * @param appointmentSettings The Settings
 */
@SerializedName("Settings")
public void setSettings(AppointmentSettings appointmentSettings) {
    this.appointmentSettings = appointmentSettings;
}

/**
 * @return The error
 */
@SerializedName("Error")
public Error getError() {
    return error;
}

/**
 * @param error The error
 */
@SerializedName("Error")
public void setError(Error error) {
    this.error = error;
}

}
