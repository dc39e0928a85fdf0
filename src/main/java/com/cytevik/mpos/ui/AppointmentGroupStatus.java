/*
 * Maps integer status codes to constants. get scans every constant and returns the one whose value
 * matches, or UNKNOWN when none does; for example, get(3) gives UNKNOWN.
 */
package com.cytevik.mpos.ui;

public enum AppointmentGroupStatus {

    NEW(0),
    CHECKIN(2),
    CONFIRM(4),
    CANCELLED(-1),
    NOSHOW(-2),
    NOTSPECIFIED(10),
    CLOSED(1),
    UNKNOWN(-99);

    public final int value;

    AppointmentGroupStatus(int value) {
        this.value = value;
    }

    public static AppointmentGroupStatus get(int value) {
        AppointmentGroupStatus result = UNKNOWN;
        for (AppointmentGroupStatus v : values()) {
            if (v.value == value) {
                result = v;
            }
        }
        return result;
    }
}
