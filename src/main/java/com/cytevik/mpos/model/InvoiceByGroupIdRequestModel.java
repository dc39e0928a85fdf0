package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class InvoiceByGroupIdRequestModel
{
    /**
     * This is the request's only field. If it is left null, Gson's default settings drop the key
     * from the body entirely.
     */
    @SerializedName("AppointmentGroupId")
    private String appointmentGroupId;

    /**
     * Appointment group id of the appointment
     *
     * @return
     */
    @SerializedName("AppointmentGroupId")
    public String getAppointmentGroupId() {
        return appointmentGroupId;
    }

    /**
     * Appointment group id of the appointment
     *
     * @param appointmentGroupId
     */
    @SerializedName("AppointmentGroupId")
    public void setAppointmentGroupId(String appointmentGroupId) {
        this.appointmentGroupId = appointmentGroupId;
    }
}
