/*
 * Pairs a referral source with the party that referred the guest, both as nested objects under
 * snake_case JSON keys.
 */
package com.cytevik.mpos.model.guest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import customer.ReferralSource;
import customer.ReferredBy;

public class Referral {
    @SerializedName("referral_source")
    @Expose
    private ReferralSource referralSource;
    @SerializedName("referred_by")
    @Expose
    private ReferredBy referredBy;

    public ReferralSource getReferralSource() {
        return referralSource;
    }

    public void setReferralSource(ReferralSource referralSource) {
        this.referralSource = referralSource;
    }

    public ReferredBy getReferredBy() {
        return referredBy;
    }

    public void setReferredBy(ReferredBy referredBy) {
        this.referredBy = referredBy;
    }

    /**
     * Compares only referralSource, through its own equals. Two referrals with the same source but
     * different referredBy values are therefore equal, and GuestInfo equality inherits this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Referral referral = (Referral) o;
        return Objects.equals(referralSource, referral.referralSource);
    }

    @Override
    public int hashCode() {
        // Hashes only the fields that equals() compares
        return Objects.hash(referralSource);
    }
}
