package customer;

import java.util.Objects;

public class Preferences {

    @he.c_2("lp_enrollment_status")
    @he.a_2
    private Boolean lpEnrollmentStatus;

    /**
     * The int opt-in fields read 0 when unset. The Boolean fields read null instead.
     */
    @he.c_2("marketing_email_optin")
    @he.a_2
    private int marketingEmailOptIn;

    @he.c_2("marketing_sms_optin")
    @he.a_2
    private int marketingSmsOptIn;

    @he.c_2("opt_in_for_loyalty_program")
    @he.a_2
    private Boolean optInForLoyaltyProgram;

    /**
     * preferredTherapist has no accessors here. Therapist does not override equals.
     */
    @he.c_2("preferred_therapist")
    @he.a_2
    private Therapist preferredTherapist;

    @he.c_2("receive_marketing_email")
    @he.a_2
    private Boolean receiveMarketingEmail;

    @he.c_2("receive_marketing_sms")
    @he.a_2
    private Boolean receiveMarketingSms;

    @he.c_2("receive_transactional_email")
    @he.a_2
    private Boolean receiveTransactionalEmail;

    @he.c_2("receive_transactional_sms")
    @he.a_2
    private Boolean receiveTransactionalSms;

    /**
     * lpEnrollmentStatus and recieveLpStmt have getters or fields only, and no setters here.
     */
    @he.c_2("recieve_lp_stmt")
    @he.a_2
    private Boolean recieveLpStmt;

    @he.c_2("transactional_email_optin")
    @he.a_2
    private int transactionalEmailOptIn;

    @he.c_2("transactional_sms_optin")
    @he.a_2
    private int transactionalSmsOptIn;

    public Boolean getLpEnrollmentStatus() {
        return lpEnrollmentStatus;
    }

    public int getMarketingEmailOptIn() {
        return marketingEmailOptIn;
    }

    public int getMarketingSmsOptIn() {
        return marketingSmsOptIn;
    }

    public Boolean getOptInForLoyaltyProgram() {
        return optInForLoyaltyProgram;
    }

    public Boolean getReceiveMarketingEmail() {
        return receiveMarketingEmail;
    }

    /**
     * Only the four receive* Booleans decide equality. Opt-ins, loyalty flags and
     * preferredTherapist are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Preferences that = (Preferences) o;
        // Null on both sides counts as equal for each Boolean.
        return Objects.equals(receiveTransactionalEmail, that.receiveTransactionalEmail) &&
                Objects.equals(receiveTransactionalSms, that.receiveTransactionalSms) &&
                Objects.equals(receiveMarketingEmail, that.receiveMarketingEmail) &&
                Objects.equals(receiveMarketingSms, that.receiveMarketingSms);
    }

    public Boolean getReceiveMarketingSms() {
        return receiveMarketingSms;
    }

    public Boolean getReceiveTransactionalEmail() {
        return receiveTransactionalEmail;
    }

    public Boolean getReceiveTransactionalSms() {
        return receiveTransactionalSms;
    }

    /**
     * This uses the same four fields as equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(receiveTransactionalEmail, receiveTransactionalSms, receiveMarketingEmail, receiveMarketingSms);
    }

    public int getTransactionalEmailOptIn() {
        return transactionalEmailOptIn;
    }

    public int getTransactionalSmsOptIn() {
        return transactionalSmsOptIn;
    }


    public void setOptInForLoyaltyProgram(Boolean optInForLoyaltyProgram) {
        this.optInForLoyaltyProgram = optInForLoyaltyProgram;
    }

    public void setReceiveMarketingEmail(Boolean receiveMarketingEmail) {
        this.receiveMarketingEmail = receiveMarketingEmail;
    }

    public void setReceiveMarketingSms(Boolean receiveMarketingSms) {
        this.receiveMarketingSms = receiveMarketingSms;
    }

    public void setReceiveTransactionalEmail(Boolean receiveTransactionalEmail) {
        this.receiveTransactionalEmail = receiveTransactionalEmail;
    }

    public void setReceiveTransactionalSms(Boolean receiveTransactionalSms) {
        this.receiveTransactionalSms = receiveTransactionalSms;
    }
}
