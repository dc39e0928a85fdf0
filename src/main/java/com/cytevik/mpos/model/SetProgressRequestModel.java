/*
 * Request body naming an appointment and one segment of it, together with an integer action code,
 * serialized by Gson under the keys in the field annotations.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class SetProgressRequestModel {

    /**
     * Under Gson's default settings, null ids are dropped from the JSON rather than sent as null.
     */
    @SerializedName("AppointmentId")
    private String appointmentId;

    @SerializedName("SegmentId")
    private String segmentId;

    /**
     * A primitive int, so an unset action is sent as 0. The accepted codes are neither defined nor
     * checked in this class.
     */
    @SerializedName("Action")
    private int action;

    @SerializedName("AppointmentId")
    public String getAppointmentId() {
        return appointmentId;
    }

    @SerializedName("AppointmentId")
    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    @SerializedName("SegmentId")
    public String getSegmentId() {
        return segmentId;
    }

    @SerializedName("SegmentId")
    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    @SerializedName("Action")
    public int getAction() {
        return action;
    }

    @SerializedName("Action")
    public void setAction(int action) {
        this.action = action;
    }

}
