/*
 * Holds a start and an end time of day as separate hour and minute fields, set by the constructor
 * and read directly.
 */
package com.cytevik.mpos.util.calanderview;

public class WhiteColorTimings {
    public int startTimeHrs;
    public int startTimeMins;
    public int endTimeHrs;
    public int endTimeMins;

    public WhiteColorTimings(int startTimeHrs, int startTimeMins, int endTimeHrs, int endTimeMins) {
        this.startTimeHrs = startTimeHrs;
        this.startTimeMins = startTimeMins;
        this.endTimeHrs = endTimeHrs;
        this.endTimeMins = endTimeMins;
    }
}
