/*
 * Holds a reply to a request for the center's current time, as Gson fills it from JSON: the
 * current_center_time text and an Error object.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CenterCurrentDateModel {
    @SerializedName("Error")
    @Expose
    private Error error;
    /**
     * Kept as the raw string from the reply; nothing here parses it into a date.
     */
    @SerializedName("current_center_time")
    @Expose
    private String currentCenterTime;

    public String getCurrentCenterTime() {
        return currentCenterTime;
    }

    public void setCurrentCenterTime(String currentCenterTime) {
        this.currentCenterTime = currentCenterTime;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

}
