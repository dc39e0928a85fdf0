package com.cytevik.mpos.model;

public class BreakPeriod2 {
    @he.a_2
    @he.c_2("is_enabled")
    private boolean isBreakPeriodEnabled;

    @he.a_2
    @he.c_2("duration")
    private int duration;

    @he.a_2
    @he.c_2("allow_checkin_during_break")
    private boolean allowCheckInDuringBreak;

    @he.a_2
    @he.c_2("label")
    private String label;

    /**
     * Leaves duration at 0, both flags false and label null until the fields are filled.
     */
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
