/*
 * Carries a list of add-ons from the v2invoices package together with an optional Error, as read
 * from the AddOns and Error keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.AddOn;

import java.util.List;

public class GetAddOnsResponse {

    @SerializedName("Error")
    private Error error;
    /**
     * The null initializer means a reply without AddOns yields null rather than an empty list, so
     * check before iterating.
     */
    @SerializedName("AddOns")
    private List<AddOn> addOns = null;

    /**
     * @return The addOns
     */
    @SerializedName("AddOns")
    public List<AddOn> getAddOns() {
        return addOns;
    }

    /**
     * @param addOns The AddOns
     */
    @SerializedName("AddOns")
    public void setAddOns(List<AddOn> addOns) {
        this.addOns = addOns;
    }

    /**
     * @return The error
     */
    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    /**
     * @param error The error
     */
    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

}
