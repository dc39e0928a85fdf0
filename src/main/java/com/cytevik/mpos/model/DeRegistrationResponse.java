/*
 * Gson target for a de-registration reply, holding the error and a nullable Boolean flag.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class DeRegistrationResponse {

    @SerializedName("Error")
    private ServiceError error;
    @SerializedName("IsDeRegistered")
    private Boolean isDeRegistered;

    public ServiceError getError() {
        return error;
    }

    public Boolean isDeRegistered() {
        return isDeRegistered;
    }

    /**
     * Collapses the three-state flag: null and false both give false, and only TRUE gives true.
     */
    public boolean isSuccess() {
        return Boolean.TRUE.equals(isDeRegistered);
    }
}
