/*
 * Gson target for the reply to saving appointment feedback: an Error object plus a flag saying
 * whether the feedback was stored.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentFeedbackResponse {

    @SerializedName("Error")
    private ApiError error;

    /**
     * A primitive boolean, so a reply without this key reads as not saved.
     */
    @SerializedName("IsAppointmentFeedbackSaved")
    private boolean isAppointmentFeedbackSaved;

    public ApiError getError() {
        return error;
    }

    public boolean isAppointmentFeedbackSaved() {
        return isAppointmentFeedbackSaved;
    }
}
