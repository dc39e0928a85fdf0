package com.cytevik.mpos.model;

import java.util.ArrayList;

public class TherapistListResponse extends BaseResponse {

    @he.c_2("Error")
    private ApiError Error;

    /**
     * Starts empty, so a fresh response returns an empty list rather than null.
     */
    @he.c_2("Therapists")
    private ArrayList<Therapist> therapists = new ArrayList<>();

    @he.c_2("Error")
    public ApiError getError() {
        return Error;
    }

    @he.c_2("Therapists")
    public ArrayList<Therapist> getTherapists() {
        return therapists;
    }

}
