/*
 * Three loyalty program flags read by Gson from snake_case keys. They say whether enrollment for
 * points is supported, whether tiers allow direct enrollment, and whether points are restricted to
 * members. Each flag is a primitive boolean, so a key missing from the reply reads as false rather
 * than null.
 */
package com.cytevik.mpos.model.loyalty_points;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyProgramSettings {

    /**
     * The JSON key writes "loyaltypoints" as one word while the field name splits it. The field
     * can be renamed freely, but the annotation string must keep matching the server key.
     */
    @SerializedName("support_enrollment_for_loyaltypoints")
    @Expose
    private boolean supportEnrollmentForLoyaltyPoints;
    @SerializedName("enable_direct_enrollment_for_tiers")
    @Expose
    private boolean enableDirectEnrollmentForTiers;
    @SerializedName("restrict_loyaltypoints_for_members_only")
    @Expose
    private boolean restrictLoyaltyPointsForMembersOnly;

    public boolean isSupportEnrollmentForLoyaltyPoints() {
        return supportEnrollmentForLoyaltyPoints;
    }

    public void setSupportEnrollmentForLoyaltyPoints(boolean supportEnrollmentForLoyaltyPoints) {
        this.supportEnrollmentForLoyaltyPoints = supportEnrollmentForLoyaltyPoints;
    }

    public boolean isEnableDirectEnrollmentForTiers() {
        return enableDirectEnrollmentForTiers;
    }

    public void setEnableDirectEnrollmentForTiers(boolean enableDirectEnrollmentForTiers) {
        this.enableDirectEnrollmentForTiers = enableDirectEnrollmentForTiers;
    }

    public boolean isRestrictLoyaltyPointsForMembersOnly() {
        return restrictLoyaltyPointsForMembersOnly;
    }

    public void setRestrictLoyaltyPointsForMembersOnly(boolean restrictLoyaltyPointsForMembersOnly) {
        this.restrictLoyaltyPointsForMembersOnly = restrictLoyaltyPointsForMembersOnly;
    }

}
