/*
 * Holds a guest's consent and loyalty flags plus a preferred therapist, each as a nullable Boolean
 * or a nested object under snake_case keys. Equality rests only on the four transactional and
 * marketing email and SMS flags, and GuestInfo compares its preferences through that.
 */
package com.cytevik.mpos.model.guest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Preferences {
    /**
     * Every flag is a boxed Boolean, so each has three states: true, false, and null when the JSON
     * key was absent.
     */
    @SerializedName("lp_enrollment_status")
    @Expose
    private Boolean lpEnrollmentStatus;

    @SerializedName("opt_in_for_loyalty_program")
    @Expose
    private Boolean optInForLoyaltyProgram;

    @SerializedName("receive_transactional_email")
    @Expose
    private Boolean receiveTransactionalEmail;

    @SerializedName("receive_transactional_sms")
    @Expose
    private Boolean receiveTransactionalSms;

    @SerializedName("receive_marketing_email")
    @Expose
    private Boolean receiveMarketingEmail;

    @SerializedName("receive_marketing_sms")
    @Expose
    private Boolean receiveMarketingSms;

    /**
     * The annotation value is the exact key on the wire. Changing its spelling changes which JSON
     * key Gson reads and writes, while the field and accessor names can change freely.
     */
    @SerializedName("recieve_lp_stmt")
    @Expose
    private Boolean recieveLpStmt;

    /**
     * A nested object that equals and hashCode ignore, so two preference sets that differ only
     * here compare equal.
     */
    @SerializedName("preferred_therapist")
    @Expose
    private PreferredTherapist preferredTherapist;

    public Boolean getLpEnrollmentStatus() {
        return lpEnrollmentStatus;
    }

    public void setLpEnrollmentStatus(final Boolean lpEnrollmentStatus) {
        this.lpEnrollmentStatus = lpEnrollmentStatus;
    }

    public Boolean getOptInForLoyaltyProgram() {
        return optInForLoyaltyProgram;
    }

    public void setOptInForLoyaltyProgram(final Boolean optInForLoyaltyProgram) {
        this.optInForLoyaltyProgram = optInForLoyaltyProgram;
    }

    public Boolean getReceiveTransactionalEmail() {
        return receiveTransactionalEmail;
    }

    public void setReceiveTransactionalEmail(final Boolean receiveTransactionalEmail) {
        this.receiveTransactionalEmail = receiveTransactionalEmail;
    }

    public Boolean getReceiveTransactionalSms() {
        return receiveTransactionalSms;
    }

    public void setReceiveTransactionalSms(final Boolean receiveTransactionalSms) {
        this.receiveTransactionalSms = receiveTransactionalSms;
    }

    public Boolean getReceiveMarketingEmail() {
        return receiveMarketingEmail;
    }

    public void setReceiveMarketingEmail(final Boolean receiveMarketingEmail) {
        this.receiveMarketingEmail = receiveMarketingEmail;
    }

    public Boolean getReceiveMarketingSms() {
        return receiveMarketingSms;
    }

    public void setReceiveMarketingSms(final Boolean receiveMarketingSms) {
        this.receiveMarketingSms = receiveMarketingSms;
    }

    public Boolean getRecieveLpStmt() {
        return recieveLpStmt;
    }

    public void setRecieveLpStmt(final Boolean recieveLpStmt) {
        this.recieveLpStmt = recieveLpStmt;
    }

    public PreferredTherapist getPreferredTherapist() {
        return preferredTherapist;
    }

    public void setPreferredTherapist(final PreferredTherapist preferredTherapist) {
        this.preferredTherapist = preferredTherapist;
    }

    /**
     * Compares only the four receive flags for transactional and marketing messages.
     * lpEnrollmentStatus, optInForLoyaltyProgram, recieveLpStmt and preferredTherapist are
     * ignored, so a guest who opts into the loyalty program still equals a copy that has not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Preferences that = (Preferences) o;
        return Objects.equals(receiveTransactionalEmail, that.receiveTransactionalEmail) &&
                Objects.equals(receiveTransactionalSms, that.receiveTransactionalSms) &&
                Objects.equals(receiveMarketingEmail, that.receiveMarketingEmail) &&
                Objects.equals(receiveMarketingSms, that.receiveMarketingSms);
    }

    /**
     * Hashes the same four flags in the same order as equals, so equal objects keep equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(receiveTransactionalEmail, receiveTransactionalSms, receiveMarketingEmail, receiveMarketingSms);
    }
}
