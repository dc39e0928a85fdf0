/*
 * Gson model of a therapist list reply with ServiceStaffDetail entries, a total and an untyped
 * error. The list and the error also have setters, so code can build one or adjust it after
 * parsing.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class TherapistListResponse {

    @SerializedName("Therapists")
    private List<ServiceStaffDetail> therapists = null;
    @SerializedName("Total")
    private Integer total;
    @SerializedName("Error")
    private Object error;

    @SerializedName("Therapists")
    public List<ServiceStaffDetail> getTherapists() {
        return therapists;
    }

    @SerializedName("Total")
    public Integer getTotal() {
        return total;
    }

    @SerializedName("Error")
    public void setError(Object error) {
        this.error = error;
    }

    @SerializedName("Therapists")
    public void setTherapists(List<ServiceStaffDetail> therapists) {
        this.therapists = therapists;
    }

}
