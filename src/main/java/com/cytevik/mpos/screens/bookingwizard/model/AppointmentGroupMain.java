/*
 * Response envelope that Gson fills with an AppointmentGroup and an Error value. The error is
 * typed Object, so its runtime type follows the JSON shape. Callers need to check that type, and
 * check appointmentGroup for null, before use.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentGroupMain {

    @SerializedName("AppointmentGroup")
    private AppointmentGroup appointmentGroup;
    @SerializedName("Error")
    private Object error;

    @SerializedName("AppointmentGroup")
    public AppointmentGroup getAppointmentGroup() {
        return appointmentGroup;
    }

    @SerializedName("AppointmentGroup")
    public void setAppointmentGroup(AppointmentGroup appointmentGroup) {
        this.appointmentGroup = appointmentGroup;
    }

    @SerializedName("Error")
    public Object getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Object error) {
        this.error = error;
    }

}
