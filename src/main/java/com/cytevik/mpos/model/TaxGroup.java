/*
 * One tax group read from JSON: an id, a name, a percentage, and flags for which kinds of sale it
 * applies to.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

/**
 * Taxgroup model class
 */

public class TaxGroup {

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    /**
     * This is a whole-number int, so a fractional rate in the JSON such as 7.5 cannot be read into
     * it. Gson fails on such a value rather than rounding it.
     */
    @SerializedName("TaxPercentage")
    private int taxPercentage;
    /**
     * Each applicability flag is false when its key is absent, and none of these flags has a
     * getter in this class.
     */
    @SerializedName("IsApplicableToServices")
    private boolean isApplicableToServices;
    @SerializedName("IsApplicableToClasses")
    private boolean isApplicableToClasses;
    @SerializedName("IsApplicableToProducts")
    private boolean isApplicableToProducts;
    @SerializedName("IsApplicableToVendors")
    private boolean isApplicableToVendors;
    @SerializedName("IsApplicableToGC")
    private boolean isApplicableToGC;
    @SerializedName("IsApplicableToMemberships")
    private boolean isApplicableToMemberships;
    @SerializedName("IsApplicableToPackages")
    private boolean isApplicableToPackages;
    @SerializedName("IsApplicableToPMSRooms")
    private boolean isApplicableToPMSRooms;

    public TaxGroup() {
    }

    @SerializedName("Id")
    public String getId() {
        return id;
    }

    @SerializedName("Name")
    public String getName() {
        return name;
    }
}
