/*
 * Reply to a push-notification registration: whether the device was registered, and an Error that
 * stays null when none is sent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class PushNotificationRegistrationResponse {
    @SerializedName("Error")
    private Error error;
    /**
     * Primitive, so an absent IsRegistered key reads as false, the same as an explicit false.
     */
    @SerializedName("IsRegistered")
    private boolean isRegistered;

    @SerializedName("IsRegistered")
    public boolean isIsRegistered() {
        return isRegistered;
    }

    @SerializedName("IsRegistered")
    public void setIsRegistered(boolean isRegistered) {
        this.isRegistered = isRegistered;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

}
