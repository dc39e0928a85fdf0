/*
 * Request body that Gson serializes to book appointments, carrying a group id, a center id, a
 * fixed Source value and the appointment items under the key Data.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentBookRequest {

    @SerializedName("AppointmentGroupId")
    private String AppointmentGroupId;
    @SerializedName("CenterId")
    private String CenterId;

    /**
     * Starts at 4 and no method here changes it, so requests built through this class send Source
     * as 4.
     */
    @SerializedName("Source")
    private int Source = 4;

    /**
     * Stays null until the setter runs, and Gson's default settings leave null fields out, so Data
     * is absent from the JSON if no list is set.
     */
    @SerializedName("Data")
    private List<AppointmentItem> appointmentBookEventsList = null;

    public void setAppointmentBookEventsList(List<AppointmentItem> appointmentBookEventsList) {
        this.appointmentBookEventsList = appointmentBookEventsList;
    }

    @SerializedName("AppointmentGroupId")
    public void setAppointmentGroupId(String appointmentGroupId) {
        AppointmentGroupId = appointmentGroupId;
    }

    @SerializedName("CenterId")
    public void setCenterId(String centerId) {
        CenterId = centerId;
    }


}
