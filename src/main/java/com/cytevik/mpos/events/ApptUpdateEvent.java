/*
 * Carries a hub appointment model together with an integer event code. Both are fixed at
 * construction because there are no setters, and toString prints both fields.
 */
package com.cytevik.mpos.events;

import com.cytevik.mpos.model.HubAppointmentModel;

public class ApptUpdateEvent {

    private HubAppointmentModel hubAppointmentModel;

    /**
     * The sender supplies this code unchecked, and its meaning lives outside this class.
     */
    private int eventYype;



    public ApptUpdateEvent(HubAppointmentModel hubAppointmentModel, int eventYype) {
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
