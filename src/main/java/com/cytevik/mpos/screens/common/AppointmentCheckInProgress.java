/*
 * Pairs the checked-in and undo-checked-in states with integer status codes 0 and 1.
 */
package com.cytevik.mpos.screens.common;

public enum AppointmentCheckInProgress {
    CHECKED_IN(0),
    UNDO_CHECKED_IN(1);

    public final int checkInStatus;

    AppointmentCheckInProgress(int checkInStatus) {
        this.checkInStatus = checkInStatus;
    }
}
