/*
 * Describes one referral entry as listed in GetGuestReferralsResponseModel: an id, a source and a
 * description, all kept as strings read from capitalized JSON keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class GuestReferral {
    @SerializedName("OrgReferralId")
    private String orgReferralId;
    @SerializedName("OrgReferralSource")
    private String orgReferralSource;
    @SerializedName("Description")
    private String description;

    @SerializedName("OrgReferralId")
    public String getOrgReferralId() {
        return orgReferralId;
    }

    @SerializedName("OrgReferralId")
    public void setOrgReferralId(String orgReferralId) {
        this.orgReferralId = orgReferralId;
    }

    @SerializedName("OrgReferralSource")
    public String getOrgReferralSource() {
        return orgReferralSource;
    }

    @SerializedName("OrgReferralSource")
    public void setOrgReferralSource(String orgReferralSource) {
        this.orgReferralSource = orgReferralSource;
    }

    @SerializedName("Description")
    public String getDescription() {
        return description;
    }

    @SerializedName("Description")
    public void setDescription(String description) {
        this.description = description;
    }


}
