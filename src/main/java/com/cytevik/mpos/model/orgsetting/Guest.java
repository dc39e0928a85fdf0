/*
 * Holds guest-related organisation settings bound by Gson from the "guest" section:
 * mandatory-field flags, duplicate-contact rules, minor-age checks and new-guest messaging
 * switches. Boxed fields stay null when their key is missing, while the three primitive boolean
 * fields default to false. The room and mobile-number mandatory flags each have two getter/setter
 * pairs over one field, so a value set through one pair reads back through the other.
 */
package com.cytevik.mpos.model.orgsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Guest {
    @Expose
    @SerializedName("is_room_mandatory_for_appointment")
    private Boolean isRoomMandatoryForAppointment;
    @Expose
    @SerializedName("is_mobile_number_mandatory")
    private Boolean isMobileNumberMandatory;
    /**
     * Kept as the raw string from JSON. No parsing or validation happens here, and it is null when
     * absent.
     */
    @Expose
    @SerializedName("phone_number_range")
    private String phoneNumberRange;
    /**
     * Typed as Object, so Gson binds a JSON array as a list and a JSON object as a map. Readers
     * must check which shape arrived before casting.
     */
    @Expose
    @SerializedName("guest_manadatory_fields")
    private Object guestManadatoryFields;
    @Expose
    @SerializedName("search_guest_across_centers")
    private Boolean searchGuestAcrossCenters;
    @Expose
    @SerializedName("Send_Marketing_Email_To_NewGuest")
    private Boolean sendMarketingEmailToNewGuest;
    @Expose
    @SerializedName("Send_Marketing_SMS_To_NewGuest")
    private Boolean sendMarketingSMSToNewGuest;
    @Expose
    @SerializedName("Send_Transactional_SMS_To_NewGuest")
    private Boolean sendTransactionalSMSToNewGuest;
    /**
     * Null when absent. Callers unboxing it must guard against that, particularly when
     * checkMinorAge is true but no age was sent.
     */
    @Expose
    @SerializedName("Minor_Age")
    private Integer minorAge;
    @Expose
    @SerializedName("Check_Minor_Age")
    private Boolean checkMinorAge;
    /**
     * The JSON key is matched exactly as spelled here. The public accessors use a different
     * spelling, so renaming either side leaves the other untouched.
     */
    @Expose
    @SerializedName("Send_Marketing_Notifiactions_To_Minors")
    private Boolean sendMarketingNotifiactionsToMinors;

    @Expose
    @SerializedName("guest_form_type")
    private Integer guestFormType;

    /**
     * Primitive despite the is prefix, so it reads false rather than null when the key is missing.
     * Gson binds it by the key, not by the field name.
     */
    @Expose
    @SerializedName("Allow_Guest_With_Same_Mobile")
    private boolean isAllowGuestWithSameMobile;


    /**
     * Primitive like the field above, so it reads false when "Allow_Guest_With_Same_Email_Address"
     * is missing.
     */
    @Expose
    @SerializedName("Allow_Guest_With_Same_Email_Address")
    private boolean isAllowGuestWithSameEmailAddress;
    /**
     * Primitive, so it defaults to false when "Enable_Other_Gender" is absent.
     */
    @Expose
    @SerializedName("Enable_Other_Gender")
    private boolean isEnableOtherGender;


    /**
     * First of two getter/setter pairs for this field. The pair at
     * getIsRoomMandatoryForAppointment reads and writes the same value.
     */
    public Boolean getRoomMandatoryForAppointment() {
        return isRoomMandatoryForAppointment;
    }

    public void setRoomMandatoryForAppointment(Boolean roomMandatoryForAppointment) {
        isRoomMandatoryForAppointment = roomMandatoryForAppointment;
    }

    public Boolean getMobileNumberMandatory() {
        return isMobileNumberMandatory;
    }

    public void setMobileNumberMandatory(Boolean mobileNumberMandatory) {
        isMobileNumberMandatory = mobileNumberMandatory;
    }

    /**
     * Duplicates getRoomMandatoryForAppointment. Both return the same field, possibly null.
     */
    public Boolean getIsRoomMandatoryForAppointment() {
        return isRoomMandatoryForAppointment;
    }

    public void setIsRoomMandatoryForAppointment(Boolean roomMandatoryForAppointment) {
        this.isRoomMandatoryForAppointment = roomMandatoryForAppointment;
    }

    public Boolean getIsMobileNumberMandatory() {
        return isMobileNumberMandatory;
    }

    /**
     * Writes the same field as setMobileNumberMandatory, so the last call through either setter
     * wins.
     */
    public void setIsMobileNumberMandatory(Boolean mobileNumberMandatory) {
        this.isMobileNumberMandatory = mobileNumberMandatory;
    }

    public String getPhoneNumberRange() {
        return phoneNumberRange;
    }

    public void setPhoneNumberRange(String phoneNumberRange) {
        this.phoneNumberRange = phoneNumberRange;
    }

    public Object getGuestManadatoryFields() {
        return guestManadatoryFields;
    }

    public void setGuestManadatoryFields(Object guestManadatoryFields) {
        this.guestManadatoryFields = guestManadatoryFields;
    }

    public Boolean getSearchGuestAcrossCenters() {
        return searchGuestAcrossCenters;
    }

    public void setSearchGuestAcrossCenters(Boolean searchGuestAcrossCenters) {
        this.searchGuestAcrossCenters = searchGuestAcrossCenters;
    }

    public Boolean getSendMarketingEmailToNewGuest() {
        return sendMarketingEmailToNewGuest;
    }

    public void setSendMarketingEmailToNewGuest(Boolean sendMarketingEmailToNewGuest) {
        this.sendMarketingEmailToNewGuest = sendMarketingEmailToNewGuest;
    }

    public Boolean getSendMarketingSMSToNewGuest() {
        return sendMarketingSMSToNewGuest;
    }

    public void setSendMarketingSMSToNewGuest(Boolean sendMarketingSMSToNewGuest) {
        this.sendMarketingSMSToNewGuest = sendMarketingSMSToNewGuest;
    }

    public Boolean getSendTransactionalSMSToNewGuest() {
        return sendTransactionalSMSToNewGuest;
    }

    public void setSendTransactionalSMSToNewGuest(Boolean sendTransactionalSMSToNewGuest) {
        this.sendTransactionalSMSToNewGuest = sendTransactionalSMSToNewGuest;
    }

    public Integer getMinorAge() {
        return minorAge;
    }

    public void setMinorAge(Integer minorAge) {
        this.minorAge = minorAge;
    }

    public Boolean getCheckMinorAge() {
        return checkMinorAge;
    }

    public void setCheckMinorAge(Boolean checkMinorAge) {
        this.checkMinorAge = checkMinorAge;
    }

    /**
     * Reads sendMarketingNotifiactionsToMinors. The accessor spelling differs from the field and
     * the key, so searches should cover both spellings.
     */
    public Boolean getSendMarketingNotificationsToMinors() {
        return sendMarketingNotifiactionsToMinors;
    }

    public void setSendMarketingNotificationsToMinors(Boolean sendMarketingNotifiactionsToMinors) {
        this.sendMarketingNotifiactionsToMinors = sendMarketingNotifiactionsToMinors;
    }

    public Integer getGuestFormType() {
        return guestFormType;
    }

    public void setGuestFormType(Integer guestFormType) {
        this.guestFormType = guestFormType;
    }

    /**
     * Never null, because the backing field is primitive.
     */
    public boolean isAllowGuestWithSameEmailAddress() {
        return isAllowGuestWithSameEmailAddress;
    }

    public void setAllowGuestWithSameEmailAddress(boolean allowGuestWithSameEmailAddress) {
        isAllowGuestWithSameEmailAddress = allowGuestWithSameEmailAddress;
    }

    public boolean isAllowGuestWithSameMobile() {
        return isAllowGuestWithSameMobile;
    }

    public void setAllowGuestWithSameMobile(boolean allowGuestWithSameMobile) {
        isAllowGuestWithSameMobile = allowGuestWithSameMobile;
    }

    public boolean isEnableOtherGender() {
        return isEnableOtherGender;
    }

    public void setEnableOtherGender(boolean enableOtherGender) {
        isEnableOtherGender = enableOtherGender;
    }
}
