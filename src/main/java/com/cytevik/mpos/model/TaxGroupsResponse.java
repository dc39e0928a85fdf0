/*
 * Wraps the center's tax groups read from JSON, together with an error object.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model class for taxgroups
 */

public class TaxGroupsResponse {
    @SerializedName("Error")
    private ServiceError error;

    /**
     * Starts empty, so a missing TaxGroups key gives an empty list instead of null.
     */
    @SerializedName("TaxGroups")
    private List<TaxGroup> taxGroups = new ArrayList<TaxGroup>();

    /**
     * Constructor for tax groups response
     */
    public TaxGroupsResponse() {

    }

    @SerializedName("TaxGroups")
    public List<TaxGroup> getTaxGroups() {
        return taxGroups;
    }
}
