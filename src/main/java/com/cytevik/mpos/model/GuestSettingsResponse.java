package com.cytevik.mpos.model;

import he.c_2;

public class GuestSettingsResponse
{
    //region PRIVATE_VARIABLES
    @c_2("Settings")
    private GuestSettings guestSettings;
    @c_2("Error")
    private ServiceError error;
    //endregion

    //region PUBLIC_METHODS
    @c_2("Settings")
    public GuestSettings getGuestSettings()
    {
        return guestSettings;
    }

    /**
     * Stores the given reference, null included, so getGuestSettings may then return null.
     */
    @c_2("Settings")
    public void setGuestSettings(GuestSettings guestSettings)
    {
        this.guestSettings = guestSettings;
    }

    @c_2("Error")
    public ServiceError getError()
    {
        return error;
    }
    //endregion
}
