/*
 * Holds a break-period setting mapped by Gson from snake_case JSON keys: whether breaks are on,
 * their length, whether check-in stays allowed during a break, and a label.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class BreakPeriod2 {
    /**
     * Expose matters only when Gson is built to exclude fields without it, and all four fields
     * carry it.
     */
    @Expose
    @SerializedName("is_enabled")
    private boolean isBreakPeriodEnabled;

    @Expose
    @SerializedName("duration")
    private int duration;

    @Expose
    @SerializedName("allow_checkin_during_break")
    private boolean allowCheckInDuringBreak;

    @Expose
    @SerializedName("label")
    private String label;

    public BreakPeriod2() {
    }

    public int getDuration() {
        return duration;
    }

    public String getLabel() {
        return label;
    }

    public boolean isAllowCheckInDuringBreak() {
        return allowCheckInDuringBreak;
    }

    public boolean isBreakPeriodEnabled() {
        return isBreakPeriodEnabled;
    }
}
