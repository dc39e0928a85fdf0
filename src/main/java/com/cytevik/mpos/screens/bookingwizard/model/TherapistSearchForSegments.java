/*
 * Gson maps the response of the segment therapist search into this object, a list of therapists
 * plus an error.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.modelnew.Error;

import java.util.List;

public class TherapistSearchForSegments {

    @SerializedName("therapists")
    private List<Therapist> therapists = null;
    /**
     * Gson matches the JSON key "error" through the annotation, so the Java field name apiError
     * can differ from the key.
     */
    @SerializedName("error")
    private Error apiError;

    public List<Therapist> getTherapists() {
        return therapists;
    }

    public void setTherapists(List<Therapist> therapists) {
        this.therapists = therapists;
    }

    public Error getApiError() {
        return apiError;
    }

    public void setApiError(Error apiError) {
        this.apiError = apiError;
    }
}
