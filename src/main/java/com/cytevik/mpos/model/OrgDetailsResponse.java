/*
 * Wraps an organization lookup result: Gson fills the Organization and Error objects from the
 * matching keys, and each stays null when its key is absent, so callers check both.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class OrgDetailsResponse {

    @SerializedName("Error")
    private Error error;
    @SerializedName("Organization")
    private Organization organization;


    @SerializedName("Organization")
    public Organization getOrganization() {
        return organization;
    }

    @SerializedName("Organization")
    public void setOrganization(Organization organization) {
        this.organization = organization;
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
