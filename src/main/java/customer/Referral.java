/*
 * Groups where a guest was referred from and who referred them, both as nested Gson objects.
 * Equality and hashing use referralSource alone, so two referrals that differ only in referredBy
 * compare equal.
 */
package customer;

import java.util.Objects;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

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

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Referral referral = (Referral) o;
        // ReferralSource itself matches on id and name together.
        return Objects.equals(referralSource, referral.referralSource);
    }

    @Override
    public int hashCode() {
        return Objects.hash(referralSource);
    }
}
