/*
 * Result of a basic pricing call: a success flag plus an Error, which stays null when the response
 * has none.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProcessBasicPricingResponse {
    @SerializedName("Error")
    @Expose
    private Error error;
    @SerializedName("Success")
    @Expose
    private boolean success;

    /**
     * Boxes the primitive field, so it never returns null; an absent Success key reads as false.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }
}
