package com.cytevik.mpos.virtual_appointment.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.Error;

/**
 * The server's answer to an appointment reminder being sent to the guest.
 */
public class AppointmentReminderResponse {
    @SerializedName("Error")
    private Error error;

    public Error getError() {
        return error;
    }
}
