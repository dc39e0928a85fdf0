/*
 * Request body naming one segment of an appointment and an integer action code for it, filled
 * through setters and serialized by Gson.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentSegmentAction {
    @SerializedName("AppointmentId")
    private String appointmentId;
    @SerializedName("SegmentId")
    private String segmentId;
    /**
     * Primitive int, so an action that is never set is sent as 0.
     */
    @SerializedName("Action")
    private int action;

    @SerializedName("AppointmentId")
    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    @SerializedName("SegmentId")
    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    @SerializedName("Action")
    public void setAction(int action) {
        this.action = action;
    }
}
