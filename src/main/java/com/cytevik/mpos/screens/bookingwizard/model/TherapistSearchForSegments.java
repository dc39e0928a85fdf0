package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.audit.ApiErrorViewModel;

import java.util.List;

/**
 * Segment therapist search response with lower-case JSON keys. Both fields stay null when their
 * key is missing from the response.
 */
public class TherapistSearchForSegments {

    @SerializedName("therapists")
    private List<TherapistSegmentModel> therapists = null;
    @SerializedName("error")
    private ApiErrorViewModel apiError;

    public List<TherapistSegmentModel> getTherapists() {
        return therapists;
    }

    public void setTherapists(List<TherapistSegmentModel> therapists) {
        this.therapists = therapists;
    }

    public ApiErrorViewModel getApiError() {
        return apiError;
    }

    public void setApiError(ApiErrorViewModel apiError) {
        this.apiError = apiError;
    }
}
