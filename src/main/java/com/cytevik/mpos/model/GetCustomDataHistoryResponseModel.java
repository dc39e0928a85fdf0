/*
 * Holds the reply to a custom data history request: a Success flag, an optional Error and a list
 * of History entries, each read from its capitalized key.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCustomDataHistoryResponseModel {

    /**
     * False both when the server reports failure and when the key is absent.
     */
    @SerializedName("Success")
    private boolean success;
    @SerializedName("Error")
    private Error error;
    /**
     * Null, not empty, when History is missing. The fully qualified type names the same History
     * class as the getter.
     */
    @SerializedName("History")
    private List<com.cytevik.mpos.model.History> history = null;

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

    /**
     * @return The history
     */
    @SerializedName("History")
    public List<History> getHistory() {
        return history;
    }

    /**
     * @param history The History
     */
    @SerializedName("History")
    public void setHistory(List<History> history) {
        this.history = history;
    }

}
