package customer;

import java.util.Objects;

public class Referral {
    /**
     * referralSource and referredBy are nested types with their own equals.
     */
    @he.c_2("referral_source")
    @he.a_2
    private ReferralSource referralSource;

    @he.c_2("referred_by")
    @he.a_2
    private ReferredBy referredBy;

    public ReferralSource getReferralSource() {
        return referralSource;
    }

    public void setReferralSource(ReferralSource referralSource) {
        this.referralSource = referralSource;
    }

    /**
     * Equality rests on referralSource alone. referredBy has no accessors here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Referral referral = (Referral) o;
        return Objects.equals(referralSource, referral.referralSource);
    }

    @Override
    public int hashCode() {
        return Objects.hash(referralSource, referredBy);
    }
}
