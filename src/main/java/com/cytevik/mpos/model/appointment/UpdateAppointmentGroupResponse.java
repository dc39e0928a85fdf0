/*
 * Receives the server's reply to an appointment group update. Gson fills in the updated group as
 * an Invoice, an optional Error and a success flag.
 */
package com.cytevik.mpos.model.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.Error;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class UpdateAppointmentGroupResponse {
    @Expose
    @SerializedName("AppointmentGroup")
    Invoice appointmentGroup;
    @Expose
    @SerializedName("Error")
    Error apiError;
    /**
     * This is a primitive, so it reads false when IsAppointmentUpdated is missing from the reply,
     * the same as an explicit failure.
     */
    @Expose
    @SerializedName("IsAppointmentUpdated")
    boolean isAppointmentUpdated;

    public boolean isAppointmentUpdated() {
        return isAppointmentUpdated;
    }

    public void setAppointmentUpdated(boolean appointmentUpdated) {
        isAppointmentUpdated = appointmentUpdated;
    }

    public Error getApiError() {
        return apiError;
    }

    public void setApiError(Error apiError) {
        this.apiError = apiError;
    }

    public Invoice getAppointmentGroup() {
        return appointmentGroup;
    }

    public void setAppointmentGroup(Invoice appointmentGroup) {
        this.appointmentGroup = appointmentGroup;
    }
}
