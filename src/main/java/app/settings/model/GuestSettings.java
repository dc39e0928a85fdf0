/*
 * Gson-populated guest-record rules: cross-center search, marketing and transactional messaging
 * for new guests, minor-age checks, allowances for duplicate mobile numbers and emails, mandatory
 * fields and form type. Opt-in values are primitive ints and most flags are boxed Booleans, so a
 * missing key gives 0 or null respectively. A nested BrandingSettings object holds custom labels
 * for private notes.
 */
package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestSettings {

    @SerializedName("search_guest_across_centers")
    @Expose
    private Boolean searchGuestAcrossCenters;
    @SerializedName("Send_Marketing_Notifiactions_To_Minors")
    @Expose
    private Boolean sendMarketingNotifiactionsToMinors;
    /**
     * An age threshold as Integer, for example 18 from {"Minor_Age": 18}; null when the key is
     * absent.
     */
    @SerializedName("Minor_Age")
    @Expose
    private Integer minorAge;
    @SerializedName("Check_Minor_Age")
    @Expose
    private Boolean checkMinorAge;
    @SerializedName("Send_Marketing_SMS_To_NewGuest")
    @Expose
    private Boolean sendMarketingSMSToNewGuest;
    @SerializedName("Send_Transactional_SMS_To_NewGuest")
    @Expose
    private Boolean sendTransactionalSMSToNewGuest;
    @SerializedName("Send_Marketing_Email_To_NewGuest")
    @Expose
    private Boolean sendMarketingEmailToNewGuest;
    /**
     * Primitive with an is-prefixed name, like the next two fields; a missing key reads as false.
     */
    @SerializedName("Allow_Guest_With_Same_Mobile")
    @Expose
    private boolean isAllowGuestWithSameMobile;

    @SerializedName("Allow_Guest_With_Same_Email_Address")
    @Expose
    private boolean isAllowGuestWithSameEmailAddress;

    @SerializedName("Enable_Other_Gender")
    @Expose
    private boolean isEnableOtherGender;

    /**
     * Typed Object, so Gson keeps the raw JSON shape, for example a list for an array or a map for
     * an object.
     */
    @SerializedName("guest_manadatory_fields")
    @Expose
    private Object guestManadatoryFields;
    @SerializedName("guest_form_type")
    @Expose
    private Integer guestFormType;

    /**
     * Kept as an unparsed String; any range format is interpreted by whoever reads it.
     */
    @SerializedName("phone_number_range")
    @Expose
    private String phoneNumberRange;

    public Integer getGuestFormType() {
        return guestFormType;
    }

    /**
     * Declared after getGuestFormType but bound the same way; as a primitive int it stays 0 when
     * the key is missing, as does marketingOptIn.
     */
    @SerializedName("transactional_optin")
    @Expose
    private int transactionalOptIn;

    @SerializedName("marketing_optin")
    @Expose
    private int marketingOptIn;

    @SerializedName("is_room_mandatory_for_appointment")
    @Expose
    private Boolean isRoomMandatoryForAppointment;

    @SerializedName("is_mobile_number_mandatory")
    @Expose
    private Boolean isMobileNumberMandatory;

    /**
     * A nested BrandingSettings section; null when private_notes_custom_labels is absent.
     */
    @SerializedName("private_notes_custom_labels")
    @Expose
    private BrandingSettings privateNotesCustomLabels;

    /**
     * The getter drops the is prefix of the field and returns null when the key was missing.
     */
    public Boolean getMobileNumberMandatory() {
        return isMobileNumberMandatory;
    }

    public int getMarketingOptIn() {
        return marketingOptIn;
    }

    public BrandingSettings getPrivateNotesCustomLabels() {
        return privateNotesCustomLabels;
    }

    public Boolean getSendMarketingEmailToNewGuest() {
        return sendMarketingEmailToNewGuest;
    }

    public Boolean getSendMarketingSMSToNewGuest() {
        return sendMarketingSMSToNewGuest;
    }

    public Boolean getSendTransactionalSMSToNewGuest() {
        return sendTransactionalSMSToNewGuest;
    }

    public int getTransactionalOptIn() {
        return transactionalOptIn;
    }

    public boolean isAllowGuestWithSameEmailAddress() {
        return isAllowGuestWithSameEmailAddress;
    }

    public boolean isEnableOtherGender() {
        return isEnableOtherGender;
    }
}
