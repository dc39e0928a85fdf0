/*
 * Response holding a list of Reason entries and an optional Error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReasonResponse {

    /**
     * Starts empty, so callers can iterate it without a null check when the key is missing, though
     * an explicit JSON null replaces it with null.
     */
    @SerializedName("Reasons")
    private List<Reason> reasons = new ArrayList<Reason>();
    @SerializedName("Error")
    private Error error;

    @SerializedName("Reasons")
    public List<Reason> getReasons() {
        return reasons;
    }

    @SerializedName("Reasons")
    public void setReasons(List<Reason> reasons) {
        this.reasons = reasons;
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
