/*
 * Gson target for a response carrying one appointment service item, an error object and a flag
 * saying whether appointment progress was set, all read through getters.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;

public class AppointmentServiceResponse {
    @SerializedName("AppointmentService")
    private InvoiceServiceItem appointmentService;
    @SerializedName("Error")
    private ApiError error;
    /**
     * Primitive boolean, so it reads false when the key is absent from the JSON.
     */
    @SerializedName("IsAppointmentProgressSet")
    private boolean isAppointmentProgressSet;

    @SerializedName("AppointmentService")
    public InvoiceServiceItem getAppointmentService() {
        return appointmentService;
    }

    @SerializedName("Error")
    public ApiError getError() {
        return error;
    }

    @SerializedName("IsAppointmentProgressSet")
    public boolean getAppointmentProgressSet() {
        return isAppointmentProgressSet;
    }
}
