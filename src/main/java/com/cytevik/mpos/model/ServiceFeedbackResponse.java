/*
 * Holds the answer to a feedback submission: whether the feedback was saved, plus an error object,
 * both mapped from JSON by Gson.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class ServiceFeedbackResponse {

    /**
     * The flag stays false when the key is missing, so this field alone cannot tell a missing flag
     * from a failed save. Error is null when its key is absent.
     */
    @SerializedName("IsAppointmentFeedbackSaved")
    private boolean isAppointmentFeedbackSaved;

    @SerializedName("Error")
    private Error error;

    @SerializedName("IsAppointmentFeedbackSaved")
    public boolean isIsAppointmentFeedbackSaved() {
        return isAppointmentFeedbackSaved;
    }

    @SerializedName("IsAppointmentFeedbackSaved")
    public void setIsAppointmentFeedbackSaved(boolean isAppointmentFeedbackSaved) {
        this.isAppointmentFeedbackSaved = isAppointmentFeedbackSaved;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

}
