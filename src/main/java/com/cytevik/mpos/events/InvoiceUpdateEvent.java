/*
 * Pairs a hub appointment model with an integer event code. Both are fixed by the constructor,
 * exposed through getters and printed by toString.
 */
package com.cytevik.mpos.events;

import com.cytevik.mpos.model.HubAppointmentModel;

public class InvoiceUpdateEvent {
    /**
     * Any int is stored as given, because this class defines no allowed values.
     */
    private int eventYype;
    private HubAppointmentModel hubAppointmentModel;

    public InvoiceUpdateEvent(HubAppointmentModel hubAppointmentModel, int eventYype) {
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
