/*
 * Holds the Gson-mapped reply to an add-on removal: a flag saying whether the removal happened and
 * an error object. Both are read and written through plain accessors.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RemoveAddOnResponse {
    /**
     * Stays false when the JSON has no IsAddOnServiceRemoved key, because Gson leaves a missing
     * primitive at its default.
     */
    @SerializedName("IsAddOnServiceRemoved")
    private boolean isAddOnServiceRemoved;
    @SerializedName("Error")
    private Error error;

    @SerializedName("IsAddOnServiceRemoved")
    public boolean isIsAddOnServiceRemoved() {
        return isAddOnServiceRemoved;
    }

    @SerializedName("IsAddOnServiceRemoved")
    public void setIsAddOnServiceRemoved(boolean isAddOnServiceRemoved) {
        this.isAddOnServiceRemoved = isAddOnServiceRemoved;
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
