/*
 * Wraps a Gson-mapped response holding a Therapists array and an Error object, on top of Model.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TherapistListModel extends Model {

    /**
     * Starts as an empty list, so an absent key gives an empty result, though a JSON null or
     * setTherapists(null) still leaves it null. The getter returns this same list, so changes made
     * by callers alter the model.
     */
    @SerializedName("Therapists")
    private ArrayList<Therapist> therapists = new ArrayList<>();
    @SerializedName("Error")
    private Error error;

    @SerializedName("Therapists")
    public ArrayList<Therapist> getTherapists() {
        return therapists;
    }

    @SerializedName("Therapists")
    public void setTherapists(ArrayList<Therapist> therapists) {
        this.therapists = therapists;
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
