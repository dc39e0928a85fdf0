/*
 * Gson response extending BaseResponse that carries the therapist list and an error. The list
 * starts empty, so getTherapists returns an empty list, not null, when "Therapists" is missing.
 */
package com.cytevik.mpos.model;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

public class TherapistListResponse extends BaseResponse {

    @SerializedName("Error")
    private ApiError Error;

    @SerializedName("Therapists")
    private ArrayList<Therapist> therapists = new ArrayList<>();

    @SerializedName("Error")
    public ApiError getError() {
        return Error;
    }

    @SerializedName("Therapists")
    public ArrayList<Therapist> getTherapists() {
        return therapists;
    }

}
