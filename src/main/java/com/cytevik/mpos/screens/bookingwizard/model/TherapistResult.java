/*
 * Gson model of a therapist reply under lowercase keys, holding Therapist entries and an error.
 * The error type comes from app.audit.model, which is a different class from the app.network
 * ApiError used in BookingRepository.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import app.audit.model.ApiError;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class TherapistResult {

    @SerializedName("therapists")
    private List<Therapist> therapists = null;
    @SerializedName("error")
    private ApiError error;

    public ApiError getError() {
        return error;
    }

    public List<Therapist> getTherapists() {
        return therapists;
    }


}
