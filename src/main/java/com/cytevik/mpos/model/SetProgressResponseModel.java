/*
 * Maps the reply to a progress update on an appointment: a flag for whether progress was set, an
 * error object, and an AppointmentService object from the v2invoices model package, all filled by
 * Gson.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.AppointmentService;

public class SetProgressResponseModel {

    /**
     * The flag stays false when the key is absent, so a missing flag reads the same as a failed
     * update.
     */
    @SerializedName("IsAppointmentProgressSet")
    private boolean isAppointmentProgressSet;

    @SerializedName("Error")
    private Error error;

    /**
     * This field is null whenever the reply omits its key, whatever the flag holds, since nothing
     * in this class links the two.
     */
    @SerializedName("AppointmentService")
    private AppointmentService appointmentService;

    @SerializedName("IsAppointmentProgressSet")
    public boolean isIsAppointmentProgressSet() {
        return isAppointmentProgressSet;
    }

    @SerializedName("IsAppointmentProgressSet")
    public void setIsAppointmentProgressSet(boolean isAppointmentProgressSet) {
        this.isAppointmentProgressSet = isAppointmentProgressSet;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

    @SerializedName("AppointmentService")
    public AppointmentService getAppointmentService() {
        return appointmentService;
    }

    @SerializedName("AppointmentService")
    public void setAppointmentService(AppointmentService appointmentService) {
        this.appointmentService = appointmentService;
    }
}
