/*
 * Gson-populated membership rules for freezes, annual fees, redemptions and status offsets.
 * Offsets, day counts and default types arrive as Integer and flags as Boolean. Every field is
 * boxed, so a missing key yields null, and the getters pass that null through. Redemption for
 * suspended memberships is a nested CreditSettings pair of credit and discount flags.
 */
package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MembershipSettings {


    @SerializedName("control_freeze_increments")
    @Expose
    private Boolean controlFreezeIncrements;
    @SerializedName("enable_annual_fee_feature")
    @Expose
    private Boolean enableAnnualFeeFeature;
    /**
     * Holds an Integer despite the enable prefix, for example 30 from a payload value of 30; null
     * when missing.
     */
    @SerializedName("enable_max_freeze_offset_days_for_memberships")
    @Expose
    private Integer enableMaxFreezeOffsetDaysForMemberships;
    @SerializedName("enable_redemptions_for_open_memberships")
    @Expose
    private Boolean enableRedemptionsForOpenMemberships;
    @SerializedName("enable_credit_redemption_for_products")
    @Expose
    private Boolean enableCreditRedemptionForProducts;
    @SerializedName("freeze_increment_days_for_memberships")
    @Expose
    private Integer freezeIncrementDaysForMemberships;
    @SerializedName("allow_membership_redemption_while_booking")
    @Expose
    private Boolean allowMembershipRedemptionWhileBooking;
    /**
     * An Integer as well, not a Boolean, so callers compare numbers; null when absent.
     */
    @SerializedName("redeem_membership_service_credits_post_expiry")
    @Expose
    private Integer redeemMembershipServiceCreditsPostExpiry;
    @SerializedName("support_redemption_with_partial_credits")
    @Expose
    private Boolean supportRedemptionWithPartialCredits;
    @SerializedName("membership_status_frozen_benefits_freeze")
    @Expose
    private Boolean membershipStatusFrozenBenefitsFreeze;
    /**
     * Default freeze and waive types arrive as Integer codes and are passed through unchanged.
     */
    @SerializedName("default_freeze_type")
    @Expose
    private Integer defaultFreezeType;
    @SerializedName("default_waive_type")
    @Expose
    private Integer defaultWaiveType;
    /**
     * The field names drop the membership_status prefix of their keys: terminateOffset and
     * cancelOffset bind to membership_status_terminate_offset and membership_status_cancel_offset.
     */
    @SerializedName("membership_status_terminate_offset")
    @Expose
    private Integer terminateOffset;
    @SerializedName("membership_status_cancel_offset")
    @Expose
    private Integer cancelOffset;

    /**
     * A nested CreditSettings object; it is null when the key is absent, so callers must check it
     * before calling getCredit.
     */
    @SerializedName("allow_redemption_for_suspended_memberships")
    @Expose
    private CreditSettings allowRedemptionForSuspendedMemberships;

    public CreditSettings getAllowRedemptionForSuspendedMemberships() {
        return allowRedemptionForSuspendedMemberships;
    }

    public Integer getCancelOffset() {
        return cancelOffset;
    }

    public Boolean getControlFreezeIncrements() {
        return controlFreezeIncrements;
    }

    public Integer getDefaultWaiveType() {
        return defaultWaiveType;
    }

    public Boolean getEnableAnnualFeeFeature() {
        return enableAnnualFeeFeature;
    }

    public Integer getEnableMaxFreezeOffsetDaysForMemberships() {
        return enableMaxFreezeOffsetDaysForMemberships;
    }

    public Boolean getEnableRedemptionsForOpenMemberships() {
        return enableRedemptionsForOpenMemberships;
    }

    public Integer getFreezeIncrementDaysForMemberships() {
        return freezeIncrementDaysForMemberships;
    }

    public Boolean getMembershipStatusFrozenBenefitsFreeze() {
        return membershipStatusFrozenBenefitsFreeze;
    }

    public Integer getTerminateOffset() {
        return terminateOffset;
    }
}
