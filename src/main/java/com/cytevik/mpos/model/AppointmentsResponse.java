package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The appointments of one group as the SignalR hub is told about them, with the request's error
 * when there is one.
 */
public class AppointmentsResponse {

    @SerializedName("Appointments")
    @Expose
    private List<AppointmentItem> appointmentBookEventsList = null;

    @SerializedName("Error")
    @Expose
    private Error error;

    public List<AppointmentItem> getAppointmentBookEventsList() {
        return appointmentBookEventsList;
    }

    public Error getError() {
        return error;
    }
}
