/*
 * Holds a tax-groups reply with an error object and the TaxGroup list under TaxGroups.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetTaxGroupsResponseModel {
    @SerializedName("Error")
    private Error error;
    @SerializedName("TaxGroups")
    private List<TaxGroup> taxGroups = new ArrayList<>();

    @SerializedName("TaxGroups")
    public List<TaxGroup> getTaxGroups() {
        return taxGroups;
    }

    @SerializedName("TaxGroups")
    public void setTaxGroups(List<TaxGroup> taxGroups) {
        this.taxGroups = taxGroups;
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
