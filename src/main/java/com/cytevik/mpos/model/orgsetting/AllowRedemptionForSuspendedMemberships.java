/*
 * Holds two organization-setting flags, keyed "credit" and "discount", which Gson reads into
 * nullable Boolean fields declared below their accessors.
 */
package com.cytevik.mpos.model.orgsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllowRedemptionForSuspendedMemberships {

    public Boolean getCredit() {
        return credit;
    }

    public void setCredit(Boolean credit) {
        this.credit = credit;
    }

    public Boolean getDiscount() {
        return discount;
    }

    public void setDiscount(Boolean discount) {
        this.discount = discount;
    }

    @SerializedName("credit")
    @Expose
    private Boolean credit;
    @SerializedName("discount")
    @Expose
    private Boolean discount;

}
