/*
 * Declares three ordered states with no attached codes.
 */
package com.cytevik.mpos.ui;

public enum AppointmentServiceStatus {
    NOT_STARTED,
    STARTED,
    COMPLETED;
}
