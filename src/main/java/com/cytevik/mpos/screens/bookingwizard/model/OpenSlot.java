package com.cytevik.mpos.screens.bookingwizard.model;

import java.util.List;

/**
 * Duration starts at 0 and changes only through setDuration.
 */
public class OpenSlot {

    @he.c_2("Time")
    private String time;
    @he.c_2("Priority")
    private Integer priority;
    @he.c_2("Warnings")
    private List<BookingRequestItem> warnings = null;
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
    @he.c_2("Time")
    public String getTime() {
        return time;
    }

    /**
     * 
     * @return
     *     The warnings
     */
    @he.c_2("Warnings")
    public List<BookingRequestItem> getWarnings() {
        return warnings;
    }

    /**
     * 
     * @param time
     *     The Time
     */
    @he.c_2("Time")
    public void setTime(String time) {
        this.time = time;
    }

}
