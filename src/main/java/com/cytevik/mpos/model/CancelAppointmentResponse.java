/*
 * Holds the reply to an appointment status change: whether the status was set, the resulting
 * Status code, whether a cancel charge was applied, and an Error, each filled by Gson from its
 * key. The two flags and Status are primitives, so missing keys read as false and 0, which cannot
 * be told apart from a reply that sent those values.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CancelAppointmentResponse {
    @SerializedName("IsAppointmentStatusSet")
    private boolean IsAppointmentStatusSet;

    @SerializedName("Error")
    private Error error;

    /**
     * Stored as a bare int; this class attaches no meaning to any value.
     */
    @SerializedName("Status")
    private int Status;

    @SerializedName("IsCancelChargeApplied")
    private boolean IsCancelChargeApplied;

    /**
     * @return The IsAppointmentStatusSet
     */
    @SerializedName("IsAppointmentStatusSet")
    public boolean getIsAppointmentStatusSet() {
        return IsAppointmentStatusSet;
    }

    /**
     * @param IsAppointmentStatusSet The IsAppointmentStatusSet
     */
    @SerializedName("IsAppointmentStatusSet")
    public void setIsAppointmentStatusSet(boolean IsAppointmentStatusSet) {
        this.IsAppointmentStatusSet = IsAppointmentStatusSet;
    }

    /**
     * @return The Error
     */
    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    /**
     * @param Error The Error
     */
    @SerializedName("Error")
    public void setError(Error Error) {
        this.error = Error;
    }

    /**
     * @return The Status
     */
    @SerializedName("Status")
    public int getStatus() {
        return Status;
    }

    /**
     * @param Status The Status
     */
    @SerializedName("Status")
    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * @return The IsCancelChargeApplied
     */
    @SerializedName("IsCancelChargeApplied")
    public boolean getIsCancelChargeApplied() {
        return IsCancelChargeApplied;
    }

    /**
     * @param IsCancelChargeApplied The IsCancelChargeApplied
     */
    @SerializedName("IsCancelChargeApplied")
    public void setIsCancelChargeApplied(boolean IsCancelChargeApplied) {
        this.IsCancelChargeApplied = IsCancelChargeApplied;
    }
}
