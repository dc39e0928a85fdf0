package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The appointments of a center between two dates (GET api/Appointments and api/Appointments/Search).
 */
public class AppointmentsListModel {

    @SerializedName("Appointments")
    @Expose
    private List<Appointment> appointmentsList;

    public List<Appointment> getAppointmentsList() {
        return appointmentsList;
    }
}
