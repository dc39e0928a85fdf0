/*
 * Holds a parsed JSON reply with guest details, an error and a success flag.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class GuestDetailsResponse {

    @SerializedName("GuestDetails")
    private GuestsResponse guestDetails;

    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("Success")
    private boolean success;

    @SerializedName("GuestDetails")
    public GuestsResponse getGuestDetails() {
        return guestDetails;
    }

    @SerializedName("Success")
    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the same guestDetails object as getGuestDetails; null when the GuestDetails key was
     * absent.
     */
    public GuestsResponse getData() {
        return guestDetails;
    }
}
