/*
 * Gson reply saying whether rounding was applied, plus an error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoundingResponse {

    @Expose
    @SerializedName("rounded")
    private boolean rounded;
    @Expose
    @SerializedName("error")
    private ServiceError error;

    /**
     * Boxes the primitive field, so it never returns null; a missing key reads as false.
     */
    public Boolean getRounded() {
        return rounded;
    }
}
