/*
 * An immutable pair of a hub appointment model and an integer event code. Both are set once in the
 * constructor and read back through getters, and toString writes both values out as text.
 */
package com.cytevik.mpos.events;

import com.cytevik.mpos.model.HubAppointmentModel;

public class ApptAddEvent {

    /**
     * Integer code whose values this class neither defines nor checks, so any int is accepted.
     */
    private int eventYype;
    private HubAppointmentModel hubAppointmentModel;

    public ApptAddEvent(HubAppointmentModel hubAppointmentModel, int eventYype) {
        this.hubAppointmentModel = hubAppointmentModel;
        this.eventYype = eventYype;
    }

    public HubAppointmentModel getHubAppointmentModel() {
        return hubAppointmentModel;
    }

    public int getEventYype() {
        return eventYype;
    }


    @Override
    public String toString() {
        return "ApptUpdateEvent{" +
                "eventYype=" + eventYype +
                ", hubAppointmentModel=" + hubAppointmentModel +
                '}';
    }
}
