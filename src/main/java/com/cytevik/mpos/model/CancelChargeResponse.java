/*
 * Holds a parsed JSON reply about a cancellation charge, with an error, a status code and two
 * flags; only the error and the charge flag have getters.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CancelChargeResponse {
    /**
     * Field names start with capitals, but the Gson keys come from the annotations, which match
     * them.
     */
    @SerializedName("Error")
    private ServiceError Error;
    @SerializedName("Status")
    private int Status;
    @SerializedName("IsCancelChargeApplied")
    private boolean IsCancelChargeApplied;
    @SerializedName("IsAppointmentStatusSet")
    private boolean IsAppointmentStatusSet;

    @SerializedName("Error")
    public ServiceError getError() {
        return Error;
    }

    @SerializedName("IsCancelChargeApplied")
    public boolean isCancelChargeApplied() {
        return IsCancelChargeApplied;
    }
}
