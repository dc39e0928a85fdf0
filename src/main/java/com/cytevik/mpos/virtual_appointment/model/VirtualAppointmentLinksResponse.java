package com.cytevik.mpos.virtual_appointment.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.Error;

/**
 * The server's answer to an appointment's virtual session links being saved.
 */
public class VirtualAppointmentLinksResponse {
    @SerializedName("Success")
    private boolean success;
    @SerializedName("Error")
    private Error error;

    public boolean isSuccess() {
        return success;
    }

    public Error getError() {
        return error;
    }
}
