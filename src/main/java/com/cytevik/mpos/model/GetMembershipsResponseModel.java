/*
 * Holds a memberships reply with an error object and a list of Membership entries from the
 * v2invoices package, keyed Error and Memberships.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Membership;

import java.util.ArrayList;
import java.util.List;

public class GetMembershipsResponseModel {
    @SerializedName("Error")
    private Error error;
    @SerializedName("Memberships")
    private List<Membership> memberships = new ArrayList<>();

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

    @SerializedName("Memberships")
    public List<Membership> getMemberships() {
        return memberships;
    }

    @SerializedName("Memberships")
    public void setMemberships(List<Membership> memberships) {
        this.memberships = memberships;
    }
}
