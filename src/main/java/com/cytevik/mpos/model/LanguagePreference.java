/*
 * Holds three language values from the JSON keys center, guest and organization, read through
 * getters; each is null when its key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguagePreference {
    @Expose
    @SerializedName("center")
    private String center;
    @Expose
    @SerializedName("guest")
    private String guest;
    @Expose
    @SerializedName("organization")
    private String organization;

    public String getCenter() {
        return center;
    }

    public String getGuest() {
        return guest;
    }

    public String getOrganization() {
        return organization;
    }
}
