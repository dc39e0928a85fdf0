/*
 * Holds one break read from JSON: start and end time strings, the date, and whether the break ran
 * its full duration. Only the completion flag and the start time have getters, and
 * isDurationCompleted is false when its key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class corresponds to "Breaktime" Json object
 */

public class BreakPeriod {

    @SerializedName("start_time")
    @Expose
    private String breakStartTime;
    @SerializedName("end_time")
    @Expose
    private String breakEndTime;
    @SerializedName("date")
    @Expose
    private String attendanceDate;
    @SerializedName("is_duration_complete")
    @Expose
   private boolean isDurationCompleted;

    public boolean isDurationCompleted() {
        return isDurationCompleted;
    }

    public String getBreakStartTime() {
        return breakStartTime;
    }
}
