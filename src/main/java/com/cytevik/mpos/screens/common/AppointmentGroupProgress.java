/*
 * Pairs three group progress states with integer codes 0 to 2, and get maps a code back to its
 * state.
 */
package com.cytevik.mpos.screens.common;

public enum AppointmentGroupProgress {
    NOT_STARTED(0),
    STARTED(1),
    COMPLETED(2);

    public final int value;

    AppointmentGroupProgress(int value) {
        this.value = value;
    }

    /**
     * A code that matches no constant, such as 5, falls back to NOT_STARTED.
     */
    public static AppointmentGroupProgress get(int value) {
        AppointmentGroupProgress status = NOT_STARTED;
        for (AppointmentGroupProgress progress : AppointmentGroupProgress.values()) {
            if (progress.value == value) {
                status = progress;
            }
        }
        return status;
    }
}
