/*
 * Gson model of an appointment status reply. It holds flags for whether the status was set and
 * whether a no-show charge was applied, a numeric status and a service error, with getters for the
 * error and the no-show flag.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentStatusResponse2 {

    @SerializedName("IsNoShowChargeApplied")
    private boolean IsNoShowChargeApplied;

    @SerializedName("IsAppointmentStatusSet")
    private boolean IsAppointmentStatusSet;

    @SerializedName("Status")
    private int Status;

    @SerializedName("Error")
    private ServiceError Error;

    @SerializedName("Error")
    public ServiceError getError() {
        return Error;
    }

    @SerializedName("IsNoShowChargeApplied")
    public boolean isNoShowChargeApplied() {
        return IsNoShowChargeApplied;
    }
}
