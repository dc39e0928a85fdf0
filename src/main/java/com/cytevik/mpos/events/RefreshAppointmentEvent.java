/*
 * Carries a single public flag saying whether appointments should refresh.
 */
package com.cytevik.mpos.events;

public class RefreshAppointmentEvent {

    public boolean shouldRefresh;

    public RefreshAppointmentEvent(boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }
}
