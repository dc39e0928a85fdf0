package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;

import java.util.List;

/**
 * The error can be set but not read.
 */
public class TherapistListResponse {

    @he.c_2("Therapists")
    private List<ServiceStaffDetail> therapists = null;
    @he.c_2("Total")
    private Integer total;
    @he.c_2("Error")
    private Object error;

    @he.c_2("Therapists")
    public List<ServiceStaffDetail> getTherapists() {
        return therapists;
    }

    @he.c_2("Total")
    public Integer getTotal() {
        return total;
    }

    @he.c_2("Error")
    public void setError(Object error) {
        this.error = error;
    }

    @he.c_2("Therapists")
    public void setTherapists(List<ServiceStaffDetail> therapists) {
        this.therapists = therapists;
    }

}
