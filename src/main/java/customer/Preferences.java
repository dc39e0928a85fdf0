/*
 * Holds a guest's contact and loyalty preferences as Gson reads them, mixing Boolean flags, int
 * opt-in values and a nested Therapist. Only the four receive* flags take part in equals and
 * hashCode. Opt-in values, loyalty fields, the therapist and refreshPending are ignored, so
 * objects that differ only there compare equal. Setters exist for the loyalty opt-in and the four
 * receive* flags; the other fields are filled through Gson's reflection.
 */
package customer;

import java.util.Objects;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Preferences {

    @SerializedName("lp_enrollment_status")
    @Expose
    private Boolean lpEnrollmentStatus;

    /**
     * Primitive int, unlike the Boolean flags, so a missing marketing_email_optin key yields 0
     * rather than null; the other three opt-in ints behave the same way. The values are returned
     * as read, with no mapping to true or false.
     */
    @SerializedName("marketing_email_optin")
    @Expose
    private int marketingEmailOptIn;

    @SerializedName("marketing_sms_optin")
    @Expose
    private int marketingSmsOptIn;

    @SerializedName("opt_in_for_loyalty_program")
    @Expose
    private Boolean optInForLoyaltyProgram;

    /**
     * Filled from a nested JSON object; this class exposes no getter for it, and equality does not
     * consult it.
     */
    @SerializedName("preferred_therapist")
    @Expose
    private Therapist preferredTherapist;

    @SerializedName("receive_marketing_email")
    @Expose
    private Boolean receiveMarketingEmail;

    @SerializedName("receive_marketing_sms")
    @Expose
    private Boolean receiveMarketingSms;

    @SerializedName("receive_transactional_email")
    @Expose
    private Boolean receiveTransactionalEmail;

    @SerializedName("receive_transactional_sms")
    @Expose
    private Boolean receiveTransactionalSms;

    /**
     * The key string must match the incoming JSON exactly, spelling included; changing it would
     * leave this field null after reading that payload.
     */
    @SerializedName("recieve_lp_stmt")
    @Expose
    private Boolean recieveLpStmt;

    @SerializedName("transactional_email_optin")
    @Expose
    private int transactionalEmailOptIn;

    @SerializedName("transactional_sms_optin")
    @Expose
    private int transactionalSmsOptIn;

    @SerializedName("refresh_pending")
    @Expose
    private Boolean refreshPending;

    public Boolean getRefreshPending() {
        return refreshPending;
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Preferences that = (Preferences) o;
        // Boolean wrappers are compared with Objects.equals, so a flag that is null on one side
        // and false on the other counts as a difference.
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
