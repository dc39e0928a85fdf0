/*
 * Gson maps the response of a therapist search into this object: the list of therapists found, an
 * error value and a total count. It holds no logic of its own.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.RequestedTherapist;

import java.util.List;

public class TherapistSearch {

    /**
     * Remains null when the response has no Therapists key, so callers must check before
     * iterating.
     */
    @SerializedName("Therapists")
    private List<RequestedTherapist> therapists = null;
    /**
     * Declared as Object so Gson accepts any JSON shape here: an object becomes a map, an array a
     * list, and a string or number its plain Java value.
     */
    @SerializedName("Error")
    private Object error;
    /**
     * Boxed so that a missing Total stays null and can be told apart from a count of 0.
     */
    @SerializedName("Total")
    private Integer total;

    @SerializedName("Therapists")
    public List<RequestedTherapist> getTherapists() {
        return therapists;
    }

    @SerializedName("Therapists")
    public void setTherapists(List<RequestedTherapist> therapists) {
        this.therapists = therapists;
    }

    @SerializedName("Error")
    public Object getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Object error) {
        this.error = error;
    }

    @SerializedName("Total")
    public Integer getTotal() {
        return total;
    }

    @SerializedName("Total")
    public void setTotal(Integer total) {
        this.total = total;
    }
}
