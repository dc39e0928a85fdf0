/*
 * Gson model of one open time slot in SlotAvailabilityResponse, with its time string, a priority
 * and a list of warning items.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class OpenSlot {

    @SerializedName("Time")
    private String time;
    @SerializedName("Priority")
    private Integer priority;
    @SerializedName("Warnings")
    private List<BookingRequestItem> warnings = null;
    /**
     * A plain int with no JSON annotation. It is 0 by default and is set through setDuration.
     */
    private int duration;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * 
     * @return
     *     The time
     */
    @SerializedName("Time")
    public String getTime() {
        return time;
    }

    /**
     * 
     * @return
     *     The warnings
     */
    @SerializedName("Warnings")
    public List<BookingRequestItem> getWarnings() {
        return warnings;
    }

    /**
     * 
     * @param time
     *     The Time
     */
    @SerializedName("Time")
    public void setTime(String time) {
        this.time = time;
    }

}
