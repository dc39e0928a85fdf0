/*
 * Holds membership redemption settings that Gson reads from JSON, one field per @SerializedName
 * key, with plain accessors that neither check nor derive values. All fields are boxed or object
 * types, so a key that is absent or null stays null. Unlike a primitive model, callers can tell a
 * missing setting from false or 0. Unboxing a null getter result into boolean or int throws
 * NullPointerException.
 */
package com.cytevik.mpos.model.orgsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Memberships {

    @SerializedName("enable_redemptions_for_open_memberships")
    @Expose
    private Boolean enableRedemptionsForOpenMemberships;
    @SerializedName("allow_membership_redemption_while_booking")
    @Expose
    private Boolean allowMembershipRedemptionWhileBooking;
    /**
     * Read as a JSON number, not a flag; no range or allowed values are enforced here, and null
     * means the key was absent or null.
     */
    @SerializedName("redeem_membership_service_credits_post_expiry")
    @Expose
    private Integer redeemMembershipServiceCreditsPostExpiry;
    /**
     * Parsed from a nested JSON object into its own type; if the key is absent or null the
     * reference stays null, so chained calls on the getter need a null check first.
     */
    @SerializedName("allow_redemption_for_suspended_memberships")
    @Expose
    private AllowRedemptionForSuspendedMemberships allowRedemptionForSuspendedMemberships;
    /**
     * Stored as a bare Integer code; nothing here limits which codes are accepted.
     */
    @SerializedName("default_freeze_type")
    @Expose
    private Integer defaultFreezeType;
    @SerializedName("support_redemption_with_partial_credits")
    @Expose
    private Boolean supportRedemptionWithPartialCredits;
    @SerializedName("enable_credit_redemption_for_products")
    @Expose
    private Boolean enableCreditRedemptionForProducts;

    /**
     * Returns the boxed value directly; writing if (getEnableRedemptionsForOpenMemberships()) on a
     * null result throws NullPointerException, while Boolean.TRUE.equals(...) treats null as
     * false.
     */
    public Boolean getEnableRedemptionsForOpenMemberships() {
        return enableRedemptionsForOpenMemberships;
    }

    public void setEnableRedemptionsForOpenMemberships(Boolean enableRedemptionsForOpenMemberships) {
        this.enableRedemptionsForOpenMemberships = enableRedemptionsForOpenMemberships;
    }

    public Boolean getAllowMembershipRedemptionWhileBooking() {
        return allowMembershipRedemptionWhileBooking;
    }

    public void setAllowMembershipRedemptionWhileBooking(Boolean allowMembershipRedemptionWhileBooking) {
        this.allowMembershipRedemptionWhileBooking = allowMembershipRedemptionWhileBooking;
    }

    public Integer getRedeemMembershipServiceCreditsPostExpiry() {
        return redeemMembershipServiceCreditsPostExpiry;
    }

    public void setRedeemMembershipServiceCreditsPostExpiry(Integer redeemMembershipServiceCreditsPostExpiry) {
        this.redeemMembershipServiceCreditsPostExpiry = redeemMembershipServiceCreditsPostExpiry;
    }

    public AllowRedemptionForSuspendedMemberships getAllowRedemptionForSuspendedMemberships() {
        return allowRedemptionForSuspendedMemberships;
    }

    /**
     * Stores the reference as given, so later changes to that object are visible through the
     * getter.
     */
    public void setAllowRedemptionForSuspendedMemberships(AllowRedemptionForSuspendedMemberships allowRedemptionForSuspendedMemberships) {
        this.allowRedemptionForSuspendedMemberships = allowRedemptionForSuspendedMemberships;
    }

    public Integer getDefaultFreezeType() {
        return defaultFreezeType;
    }

    public void setDefaultFreezeType(Integer defaultFreezeType) {
        this.defaultFreezeType = defaultFreezeType;
    }

    public Boolean getSupportRedemptionWithPartialCredits() {
        return supportRedemptionWithPartialCredits;
    }

    public void setSupportRedemptionWithPartialCredits(Boolean supportRedemptionWithPartialCredits) {
        this.supportRedemptionWithPartialCredits = supportRedemptionWithPartialCredits;
    }

    public Boolean getEnableCreditRedemptionForProducts() {
        return enableCreditRedemptionForProducts;
    }

    public void setEnableCreditRedemptionForProducts(Boolean enableCreditRedemptionForProducts) {
        this.enableCreditRedemptionForProducts = enableCreditRedemptionForProducts;
    }

}
