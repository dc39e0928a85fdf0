/*
 * Wraps the guest settings reply: the settings object plus an error, with a setter that lets
 * callers replace the settings after parsing.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class GuestSettingsResponse
{
    //region PRIVATE_VARIABLES
    @SerializedName("Settings")
    private GuestSettings guestSettings;
    @SerializedName("Error")
    private ServiceError error;
    //endregion

    //region PUBLIC_METHODS
    @SerializedName("Settings")
    public GuestSettings getGuestSettings()
    {
        return guestSettings;
    }

    @SerializedName("Settings")
    public void setGuestSettings(GuestSettings guestSettings)
    {
        // Replaces the stored reference; later getGuestSettings calls return the new object.
        this.guestSettings = guestSettings;
    }

    @SerializedName("Error")
    public ServiceError getError()
    {
        return error;
    }
    //endregion
}
