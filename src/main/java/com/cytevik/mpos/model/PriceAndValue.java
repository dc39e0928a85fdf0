/*
 * Holds two boolean rules, AllowDifference and RequiresAuthorization, that Gson reads from JSON;
 * in this document it appears nested inside PrepaidCardSettings. Each rule has an is-prefixed
 * getter and a setter, and both default to false when their key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class PriceAndValue {

    @SerializedName("AllowDifference")
    private boolean allowDifference;
    @SerializedName("RequiresAuthorization")
    private boolean requiresAuthorization;

    /**
     * 
     * @return
     *     The allowDifference
     */
    @SerializedName("AllowDifference")
    public boolean isAllowDifference() {
        return allowDifference;
    }

    /**
     * 
     * @param allowDifference
     *     The AllowDifference
     */
    @SerializedName("AllowDifference")
    public void setAllowDifference(boolean allowDifference) {
        this.allowDifference = allowDifference;
    }

    /**
     * 
     * @return
     *     The requiresAuthorization
     */
    @SerializedName("RequiresAuthorization")
    public boolean isRequiresAuthorization() {
        return requiresAuthorization;
    }

    /**
     * 
     * @param requiresAuthorization
     *     The RequiresAuthorization
     */
    @SerializedName("RequiresAuthorization")
    public void setRequiresAuthorization(boolean requiresAuthorization) {
        this.requiresAuthorization = requiresAuthorization;
    }

}
