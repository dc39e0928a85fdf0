/*
 * Response that Gson fills with a list of memberships, a total count and an error object.
 */
package com.cytevik.mpos.model.modelnew;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Membership;

import java.util.ArrayList;
import java.util.List;

public class GetMembershipsResponseModel {
    @SerializedName("Error")
    private com.cytevik.mpos.model.Error error;
    /**
     * Unlike the other keys this one is lower-case "total". It is an Integer, so it stays null
     * when absent, and it comes from the server rather than from memberships.size().
     */
    @SerializedName("total")
    private Integer total;
    @SerializedName("Memberships")
    private List<Membership> memberships = new ArrayList<Membership>();

    @SerializedName("Error")
    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(com.cytevik.mpos.model.Error error) {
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

    @SerializedName("total")
    public Integer getTotal() {
        return total;
    }

    @SerializedName("total")
    public void setTotal(Integer total) {
        this.total = total;
    }
}
