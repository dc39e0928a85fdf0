/*
 * Holds two package redemption flags that Gson maps from their JSON keys; both are Boolean
 * objects, so an absent key leaves null rather than false.
 */
package com.cytevik.mpos.model.orgsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Packages {

    @SerializedName("enable_package_redemptions_without_payment")
    @Expose
    private Boolean enablePackageRedemptionsWithoutPayment;

    @SerializedName("enable_redemptions_for_open_packages")
    @Expose
    private Boolean enableRedemptionsForOpenPackages;

    /**
     * Returns null when the key was absent; use Boolean.TRUE.equals before treating the result as
     * a condition.
     */
    public Boolean getEnableRedemptionsForOpenPackages() {
        return enableRedemptionsForOpenPackages;
    }

    public void setEnableRedemptionsForOpenPackages(Boolean enableRedemptionsForOpenPackages) {
        this.enableRedemptionsForOpenPackages = enableRedemptionsForOpenPackages;
    }

    public Boolean getEnablePackageRedemptionsWithoutPayment() {
        return enablePackageRedemptionsWithoutPayment;
    }

    public void setEnablePackageRedemptionsWithoutPayment(Boolean enablePackageRedemptionsWithoutPayment) {
        this.enablePackageRedemptionsWithoutPayment = enablePackageRedemptionsWithoutPayment;
    }

}
