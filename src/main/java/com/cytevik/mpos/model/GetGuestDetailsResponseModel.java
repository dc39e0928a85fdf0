/*
 * Holds the guest details reply: a Success flag, a GuestDetails object and an optional Error, each
 * from its capitalized key. The object and the error are null when absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class GetGuestDetailsResponseModel {

    /**
     * False both on reported failure and on a missing key, so read the Error too before treating
     * the reply as failed.
     */
    @SerializedName("Success")
    private boolean success;
    @SerializedName("GuestDetails")
    private GuestDetails guestDetails;
    @SerializedName("Error")
    private Error error;

    /**
     * @return The success
     */
    @SerializedName("Success")
    public boolean isSuccess() {
        return success;
    }

    /**
     * @param success The Success
     */
    @SerializedName("Success")
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * @return The guestDetails
     */
    @SerializedName("GuestDetails")
    public GuestDetails getGuestDetails() {
        return guestDetails;
    }

    /**
     * @param guestDetails The GuestDetails
     */
    @SerializedName("GuestDetails")
    public void setGuestDetails(GuestDetails guestDetails) {
        this.guestDetails = guestDetails;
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
