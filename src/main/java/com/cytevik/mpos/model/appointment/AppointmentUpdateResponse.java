/*
 * Receives the server's reply to an appointment update: an error object, a flag for whether the
 * update took effect, and the resulting appointment group as an Invoice. Only Gson fills the
 * fields.
 */
package com.cytevik.mpos.model.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.ApiError;

public class AppointmentUpdateResponse {
    @SerializedName("Error")
    @Expose
    ApiError apiError;
    @SerializedName("IsAppointmentUpdated")
    @Expose
    boolean isAppointmentUpdated;
    @SerializedName("AppointmentGroup")
    @Expose
    Invoice appointmentGroup;

    public ApiError getApiError() {
        return apiError;
    }

    public Invoice getAppointmentGroup() {
        return appointmentGroup;
    }

    /**
     * False both when the server reports no update and when the key is missing.
     */
    public boolean isAppointmentUpdated() {
        return isAppointmentUpdated;
    }
}
