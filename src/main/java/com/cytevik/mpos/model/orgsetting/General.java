/*
 * Holds organisation-wide general settings as Gson binds them from JSON, one field per key. Every
 * getter and setter stores or returns its value unchanged, except one getter that turns null into
 * false. Primitive boolean fields read false when their key is absent. Boxed Boolean, Integer and
 * Object fields stay null in that case, so callers must null-check them before use.
 */
package com.cytevik.mpos.model.orgsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class General {

    @SerializedName("sms_appointment_remainder_template")
    private boolean smsAppointmentRemainderTemplate;
    @SerializedName("email_appointment_remainder_template")
    private boolean emailAppointmentRemainderTemplate;
    /**
     * Declared as Object, so Gson chooses the runtime type from the JSON token: a string stays a
     * String, a number becomes a Double, an object becomes a map and null stays null. Callers must
     * check the type before casting. The same holds for accountName and lockDays.
     */
    @Expose
    @SerializedName("lock_date")
    private Object lockDate;
    @Expose
    @SerializedName("account_name")
    private Object accountName;
    /**
     * The key is matched literally and case-sensitively. The Java field can be renamed freely, but
     * changing this string changes which JSON member binds here.
     */
    @Expose
    @SerializedName("enforce_inactvity_login")
    private Boolean enforceInactvityLogin;
    @Expose
    @SerializedName("lock_days")
    private Object lockDays;
    /**
     * Stays null when the key is missing, and auto-unboxing it to int in that case throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("creditcard_entry_for_appointment")
    private Integer creditcardEntryForAppointment;
    @Expose
    @SerializedName("enable_connect")
    private Boolean enableConnect;
    @Expose
    @SerializedName("enable_prepaid_card")
    private Boolean enablePrepaidCard;
    @Expose
    @SerializedName("enable_cross_center_redemptions_for_prepaid_card")
    private Boolean enableCrossCenterRedemptionsForPrepaidCard;
    @Expose
    @SerializedName("enable_gift_card")
    private Boolean enableGiftCard;
    /**
     * Keys from here on mix capitalised and snake-case forms, such as
     * "Enable_TaxInclusive_Pricing". Gson does not normalise case, so the payload must use exactly
     * these spellings.
     */
    @Expose
    @SerializedName("Enable_TaxInclusive_Pricing")
    private Boolean enableTaxInclusivePricing;
    @Expose
    @SerializedName("GiftCardSale_TaxInclusive")
    private Boolean giftCardSaleTaxInclusive;
    @Expose
    @SerializedName("Enable_Mobile_Pos_In_Android")
    private Boolean enableMobilePosInAndroid;
    @SerializedName("restrict_cytevikGo_for_members")
    private Boolean restrictCytevikGoForMembers;

    @SerializedName("disable_pre_authorization")
    private boolean disablePreAuthorization;

    public boolean isSmsAppointmentRemainderTemplate() {
        return smsAppointmentRemainderTemplate;
    }

    public void setSmsAppointmentRemainderTemplate(boolean smsAppointmentRemainderTemplate) {
        this.smsAppointmentRemainderTemplate = smsAppointmentRemainderTemplate;
    }

    public boolean isEmailAppointmentRemainderTemplate() {
        return emailAppointmentRemainderTemplate;
    }

    public void setEmailAppointmentRemainderTemplate(boolean emailAppointmentRemainderTemplate) {
        this.emailAppointmentRemainderTemplate = emailAppointmentRemainderTemplate;
    }

    public Object getLockDate() {
        return lockDate;
    }

    public void setLockDate(Object lockDate) {
        this.lockDate = lockDate;
    }

    public Object getLockDays() {
        return lockDays;
    }

    public void setLockDays(Object lockDays) {
        this.lockDays = lockDays;
    }

    public Object getAccountName() {
        return accountName;
    }

    public void setAccountName(Object accountName) {
        this.accountName = accountName;
    }

    /**
     * Returns the boxed value as stored, so a test such as if (getEnforceInactvityLogin()) throws
     * NullPointerException when the key was absent.
     */
    public Boolean getEnforceInactvityLogin() {
        return enforceInactvityLogin;
    }

    public void setEnforceInactvityLogin(Boolean enforceInactvityLogin) {
        this.enforceInactvityLogin = enforceInactvityLogin;
    }

    public Integer getCreditcardEntryForAppointment() {
        return creditcardEntryForAppointment;
    }

    public void setCreditcardEntryForAppointment(Integer creditcardEntryForAppointment) {
        this.creditcardEntryForAppointment = creditcardEntryForAppointment;
    }

    public Boolean getEnableConnect() {
        return enableConnect;
    }

    public void setEnableConnect(Boolean enableConnect) {
        this.enableConnect = enableConnect;
    }

    public Boolean getEnablePrepaidCard() {
        return enablePrepaidCard;
    }

    public void setEnablePrepaidCard(Boolean enablePrepaidCard) {
        this.enablePrepaidCard = enablePrepaidCard;
    }

    public Boolean getEnableCrossCenterRedemptionsForPrepaidCard() {
        return enableCrossCenterRedemptionsForPrepaidCard;
    }

    public void setEnableCrossCenterRedemptionsForPrepaidCard(Boolean enableCrossCenterRedemptionsForPrepaidCard) {
        this.enableCrossCenterRedemptionsForPrepaidCard = enableCrossCenterRedemptionsForPrepaidCard;
    }

    public Boolean getEnableGiftCard() {
        return enableGiftCard;
    }

    public void setEnableGiftCard(Boolean enableGiftCard) {
        this.enableGiftCard = enableGiftCard;
    }

    public Boolean getEnableTaxInclusivePricing() {
        return enableTaxInclusivePricing;
    }

    public void setEnableTaxInclusivePricing(Boolean enableTaxInclusivePricing) {
        this.enableTaxInclusivePricing = enableTaxInclusivePricing;
    }

    public Boolean getGiftCardSaleTaxInclusive() {
        return giftCardSaleTaxInclusive;
    }

    public void setGiftCardSaleTaxInclusive(Boolean giftCardSaleTaxInclusive) {
        this.giftCardSaleTaxInclusive = giftCardSaleTaxInclusive;
    }

    public Boolean getEnableMobilePosInAndroid() {
        return enableMobilePosInAndroid;
    }

    public void setEnableMobilePosInAndroid(Boolean enableMobilePosInAndroid) {
        this.enableMobilePosInAndroid = enableMobilePosInAndroid;
    }

    /**
     * Unlike the other Boolean getters, this one never returns null. JSON without the key, or with
     * null, yields false, and {"restrict_cytevikGo_for_members": true} yields true. The field
     * itself stays null, so with Gson's default settings serialising this object omits the key
     * rather than writing false.
     */
    public Boolean getRestrictCytevikGoForMembers() {
        return restrictCytevikGoForMembers != null ? restrictCytevikGoForMembers : false;
    }

    /**
     * Null is accepted here, and the getter then reports false.
     */
    public void setRestrictCytevikGoForMembers(Boolean restrictCytevikGoForMembers) {
        this.restrictCytevikGoForMembers = restrictCytevikGoForMembers;
    }

    public boolean isDisablePreAuthorization() {
        return disablePreAuthorization;
    }

    public void setDisablePreAuthorization(boolean disablePreAuthorization) {
        this.disablePreAuthorization = disablePreAuthorization;
    }
}
