/*
 * Gson model holding two redemption flags as boxed Booleans, so missing keys stay null. Only the
 * flag for package redemptions without payment has a getter.
 */
package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RedemptionSettings {

    @Expose
    @SerializedName("enable_package_redemptions_without_payment")
    private Boolean enablePackageRedemptionsWithoutPayment;

    @Expose
    @SerializedName("enable_redemptions_for_open_packages")
    private Boolean enableRedemptionsForOpenPackages;

    public Boolean getEnablePackageRedemptionsWithoutPayment() {
        return enablePackageRedemptionsWithoutPayment;
    }

}
