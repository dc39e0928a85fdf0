/*
 * Registration result read from JSON, holding whether the device or user is registered and an
 * error object. isRegistered returns false and getError returns null when their keys are missing.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {
    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("IsRegistered")
    private boolean isRegistered;

    public RegistrationResponse() {

    }

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

    @SerializedName("IsRegistered")
    public boolean isRegistered() {
        return isRegistered;
    }
}
