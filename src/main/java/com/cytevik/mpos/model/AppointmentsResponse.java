package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The appointment group's hub events (GET api/Appointments/SignalR/Appointment), as the SignalR
 * notifications and the book's live updates read them.
 */
public class AppointmentsResponse {

    @SerializedName("Appointments")
    @Expose
    private List<AppointmentItem> appointmentBookEventsList;

    public List<AppointmentItem> getAppointmentBookEventsList() {
        return appointmentBookEventsList;
    }
}
