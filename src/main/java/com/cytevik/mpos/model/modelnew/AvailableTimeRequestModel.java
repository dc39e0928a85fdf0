/*
 * Request body that Gson writes as JSON to ask for available times: a center, an appointment
 * group, a guest and the list of appointment services to fit.
 */
package com.cytevik.mpos.model.modelnew;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.AppointmentService;

import java.util.ArrayList;
import java.util.List;

public class AvailableTimeRequestModel {
    @SerializedName("CenterId")
    private String CenterId;
    @SerializedName("AppointmentGroupId")
    private String AppointmentGroupId;
    /**
     * Starts as an empty list, so a fresh request sends "AppointmentServices": []. Callers can add
     * to the list returned by the getter in place. Passing null to the setter instead makes Gson
     * omit the key.
     */
    @SerializedName("AppointmentServices")
    private List<AppointmentService> AppointmentServices = new ArrayList<AppointmentService>();
    @SerializedName("GuestId")
    private String GuestId;

    @SerializedName("CenterId")
    public String getCenterId() {
        return CenterId;
    }

    @SerializedName("CenterId")
    public void setCenterId(String centerId) {
        this.CenterId = centerId;
    }

    @SerializedName("AppointmentGroupId")
    public String getAppointmentGroupId() {
        return AppointmentGroupId;
    }

    @SerializedName("AppointmentGroupId")
    public void setAppointmentGroupId(String appointmentGroupId) {
        this.AppointmentGroupId = appointmentGroupId;
    }

    @SerializedName("AppointmentServices")
    public List<AppointmentService> getAppointmentServices() {
        return AppointmentServices;
    }

    @SerializedName("AppointmentServices")
    public void setAppointmentServices(List<AppointmentService> appointmentServices) {
        this.AppointmentServices = appointmentServices;
    }

    @SerializedName("GuestId")
    public String getGuestId() {
        return GuestId;
    }

    @SerializedName("GuestId")
    public void setGuestId(String guestId) {
        GuestId = guestId;
    }
}
