/*
 * Request body that names an appointment group and the status to set on it, filled through the two
 * setters. Status is a primitive int, so it is sent as 0 if setStatus is never called.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentGroupUpdate {

    @SerializedName("AppointmentGroupId")
    private String AppointmentGroupId;
    @SerializedName("Status")
    private int Status;

    @SerializedName("AppointmentGroupId")
    public void setAppointmentGroupId(String appointmentGroupId) {
        AppointmentGroupId = appointmentGroupId;
    }

    @SerializedName("Status")
    public void setStatus(int status) {
        Status = status;
    }
}
