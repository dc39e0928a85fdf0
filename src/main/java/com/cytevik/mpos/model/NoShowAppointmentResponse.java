/*
 * Carries the result of marking an appointment as a no-show: Gson fills an error object, a status
 * code and two flags from the JSON keys named in the annotations, and callers read them back
 * through the getters. The no-show charge flag can be read through either of two accessors that
 * return the same field.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class NoShowAppointmentResponse {

    @SerializedName("Error")
    private Error Error;
    /**
     * Primitive fields need no null check: the flags read false and Status reads 0 when the JSON
     * omits their keys.
     */
    @SerializedName("IsAppointmentStatusSet")
    private boolean IsAppointmentStatusSet;
    @SerializedName("IsNoShowChargeApplied")
    private boolean IsNoShowChargeApplied;
    @SerializedName("Status")
    private int Status;
    /**
     *
     * @return
     * The IsAppointmentStatusSet
     */
    @SerializedName("IsAppointmentStatusSet")
    public boolean getIsAppointmentStatusSet() {
        return IsAppointmentStatusSet;
    }

    /**
     *
     * @param IsAppointmentStatusSet
     * The IsAppointmentStatusSet
     */
    @SerializedName("IsAppointmentStatusSet")
    public void setIsAppointmentStatusSet(boolean IsAppointmentStatusSet) {
        this.IsAppointmentStatusSet = IsAppointmentStatusSet;
    }

    /**
     *
     * @return
     * The Error
     */
    @SerializedName("Error")
    public com.cytevik.mpos.model.Error getError() {
        return Error;
    }

    /**
     *
     * @param Error
     * The Error
     */
    @SerializedName("Error")
    public void setError(com.cytevik.mpos.model.Error Error) {
        this.Error = Error;
    }

    /**
     *
     * @return
     * The Status
     */
    @SerializedName("Status")
    public int getStatus() {
        return Status;
    }

    /**
     *
     * @param Status
     * The Status
     */
    @SerializedName("Status")
    public void setStatus(int Status) {
        this.Status = Status;
    }

    @SerializedName("IsNoShowChargeApplied")
    public boolean getIsNoShowChargeApplied() {
        return IsNoShowChargeApplied;
    }

    @SerializedName("IsNoShowChargeApplied")
    public void setIsNoShowChargeApplied(boolean IsNoShowChargeApplied) {
        this.IsNoShowChargeApplied = IsNoShowChargeApplied;
    }

    /**
     * Delegates to the get-prefixed accessor, so both names always return the same stored flag.
     */
    public boolean isNoShowChargeApplied() {
        return getIsNoShowChargeApplied();
    }
}
