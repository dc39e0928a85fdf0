package com.cytevik.mpos.screens.bookingwizard.model;

import audit.ApiError;

import java.util.List;

/**
 * This ApiError comes from the audit package, not the network package that BookingRepository uses.
 */
public class TherapistResult {

    @he.c_2("therapists")
    private List<Therapist> therapists = null;
    @he.c_2("error")
    private ApiError error;

    public ApiError getError() {
        return error;
    }

    public List<Therapist> getTherapists() {
        return therapists;
    }


}
