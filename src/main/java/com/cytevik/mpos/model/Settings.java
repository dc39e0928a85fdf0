/*
 * Carries a block of account settings read from JSON by Gson, with one private field per key and a
 * plain getter and setter for each. Gson binds the fields directly and matches each one to the key
 * in its SerializedName, so accessor names have no effect on the JSON. Keys missing from the input
 * leave the Java defaults: false for boolean fields, null for Integer and Object fields, and 2 for
 * the custom sign-in form setting. Each method reads or writes only its own field and performs no
 * checks.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Settings {

    /**
     * Typed as Object, so Gson fills it with whatever shape the JSON has: a map for an object, a
     * list for an array, a Double for any number, a String, a Boolean, or null. A JSON value of 10
     * arrives as 10.0, and callers must cast to use it.
     */
    @SerializedName("GuestMandatoryFields")
    @Expose
    private Object guestMandatoryFields;

    @SerializedName("PhoneNumberRange")
    @Expose
    private Object phoneNumberRange;

    /**
     * Gets the same Object mapping, so a date sent as text arrives as a String and is not parsed
     * into a date type.
     */
    @SerializedName("FinancialDataLockDate")
    @Expose
    private Object financialDataLockDate;

    @SerializedName("Geofence")
    @Expose
    private Geofence geofence;

    /**
     * Integer rather than int, so a missing key yields null, and unboxing that null into an int
     * throws NullPointerException.
     */
    @SerializedName("CreditCardEntryForAppointment")
    @Expose
    private Integer creditCardEntryForAppointment;

    /**
     * A primitive, so an absent key reads as false and cannot be told apart from an explicit false
     * in the input.
     */
    @SerializedName("CatalogCreditCardEntryForAppointment")
    @Expose
    private boolean catalogCreditCardEntryForAppointment;

    /**
     * Null when the key is absent, like the other Integer field above.
     */
    @SerializedName("FinancialDataLockDays")
    @Expose
    private Integer financialDataLockDays;

    /**
     * Initialised to 2, and Gson builds the object through the implicit no-arg constructor. The 2
     * therefore survives when the key is absent, while an explicit JSON null replaces it with
     * null.
     */
    @SerializedName("custom_signin_form_enabled")
    @Expose
    private Integer customSignInFormEnabled = 2;

    @SerializedName("IsRoomMandatoryForAppointment")
    @Expose
    private boolean isRoomMandatoryForAppointment;

    @SerializedName("IsMobileNumberMandatory")
    @Expose
    private boolean isMobileNumberMandatory;

    @SerializedName("CollectFeedback")
    @Expose
    private boolean collectFeedback;

    @SerializedName("EnableConnect")
    @Expose
    private boolean enableConnect;

    @SerializedName("EnforceSaleByProductsSale")
    @Expose
    private boolean enforceSaleByProductsSale;

    @SerializedName("MaxOfHourlyPayOrServiceComm")
    @Expose
    private boolean maxOfHourlyPayOrServiceComm;

    @SerializedName("TrackEmployeeForPayments")
    @Expose
    private boolean trackEmployeeForPayments;

    @SerializedName("EnablePriceAdjustment")
    @Expose
    private boolean enablePriceAdjustment;

    @SerializedName("EnablePriceIncrease")
    @Expose
    private boolean enablePriceIncrease;

    @SerializedName("enable_point_of_sale_v2")
    @Expose
    private boolean enablePointOfSaleV2;

    /**
     * The JSON key differs from the field name, and only the SerializedName value decides which
     * key is read. The field and its accessors can be renamed without changing the wire format.
     */
    @SerializedName("enable_cytevik_mobile_v2_in_device")
    @Expose
    private boolean enablePointOfSaleV2InDevice;

    @SerializedName("therapist_filter_in_booking_wizard")
    @Expose
    private boolean showTherapistFilterInBookingWizard;

    public boolean isShowTherapistFilterInBookingWizard() {
        return showTherapistFilterInBookingWizard;
    }

    public void setShowTherapistFilterInBookingWizard(boolean showTherapistFilterInBookingWizard) {
        this.showTherapistFilterInBookingWizard = showTherapistFilterInBookingWizard;
    }

    public Geofence getGeofence() {
        return geofence;
    }

    public void setGeofence(Geofence geofence) {
        this.geofence = geofence;
    }

    /**
     * Can return null when the response omitted the key, so check before unboxing.
     */
    public Integer getCreditCardEntryForAppointment() {
        return creditCardEntryForAppointment;
    }

    public void setCreditCardEntryForAppointment(Integer creditCardEntryForAppointment) {
        this.creditCardEntryForAppointment = creditCardEntryForAppointment;
    }


    public boolean getCatalogCreditCardEntryForAppointment() {
        return catalogCreditCardEntryForAppointment;
    }

    public void setCatalogCreditCardEntryForAppointment(boolean catalogCreditCardEntryForAppointment) {
        this.catalogCreditCardEntryForAppointment = catalogCreditCardEntryForAppointment;
    }

    public Object getFinancialDataLockDate() {
        return financialDataLockDate;
    }

    public void setFinancialDataLockDate(Object financialDataLockDate) {
        this.financialDataLockDate = financialDataLockDate;
    }

    public Integer getFinancialDataLockDays() {
        return financialDataLockDays;
    }

    public void setFinancialDataLockDays(Integer financialDataLockDays) {
        this.financialDataLockDays = financialDataLockDays;
    }

    /**
     * Reads isRoomMandatoryForAppointment. The accessor drops the is prefix, which has no bearing
     * on the JSON key.
     */
    public boolean getRoomMandatoryForAppointment() {
        return isRoomMandatoryForAppointment;
    }

    public void setRoomMandatoryForAppointment(boolean roomMandatoryForAppointment) {
        isRoomMandatoryForAppointment = roomMandatoryForAppointment;
    }

    public boolean getMobileNumberMandatory() {
        return isMobileNumberMandatory;
    }

    public void setMobileNumberMandatory(boolean mobileNumberMandatory) {
        isMobileNumberMandatory = mobileNumberMandatory;
    }

    /**
     * Returns the raw Gson value, which may be a map, list, number, string or null depending on
     * the input.
     */
    public Object getPhoneNumberRange() {
        return phoneNumberRange;
    }

    public void setPhoneNumberRange(Object phoneNumberRange) {
        this.phoneNumberRange = phoneNumberRange;
    }

    public Object getGuestMandatoryFields() {
        return guestMandatoryFields;
    }

    public void setGuestMandatoryFields(Object guestMandatoryFields) {
        this.guestMandatoryFields = guestMandatoryFields;
    }

    public boolean getEnablePriceIncrease() {
        return enablePriceIncrease;
    }

    public void setEnablePriceIncrease(boolean enablePriceIncrease) {
        this.enablePriceIncrease = enablePriceIncrease;
    }

    public boolean getEnablePriceAdjustment() {
        return enablePriceAdjustment;
    }

    public void setEnablePriceAdjustment(boolean enablePriceAdjustment) {
        this.enablePriceAdjustment = enablePriceAdjustment;
    }

    public boolean getTrackEmployeeForPayments() {
        return trackEmployeeForPayments;
    }

    public void setTrackEmployeeForPayments(boolean trackEmployeeForPayments) {
        this.trackEmployeeForPayments = trackEmployeeForPayments;
    }

    public boolean getEnforceSaleByProductsSale() {
        return enforceSaleByProductsSale;
    }

    public void setEnforceSaleByProductsSale(boolean enforceSaleByProductsSale) {
        this.enforceSaleByProductsSale = enforceSaleByProductsSale;
    }

    public boolean getMaxOfHourlyPayOrServiceComm() {
        return maxOfHourlyPayOrServiceComm;
    }

    public void setMaxOfHourlyPayOrServiceComm(boolean maxOfHourlyPayOrServiceComm) {
        this.maxOfHourlyPayOrServiceComm = maxOfHourlyPayOrServiceComm;
    }

    public boolean getEnableConnect() {
        return enableConnect;
    }

    public void setEnableConnect(boolean enableConnect) {
        this.enableConnect = enableConnect;
    }

    public boolean getCollectFeedback() {
        return collectFeedback;
    }

    public void setCollectFeedback(boolean collectFeedback) {
        this.collectFeedback = collectFeedback;
    }

    public boolean isEnablePointOfSaleV2() {
        return enablePointOfSaleV2;
    }

    public void setEnablePointOfSaleV2(boolean enablePointOfSaleV2) {
        this.enablePointOfSaleV2 = enablePointOfSaleV2;
    }

    public boolean isEnablePointOfSaleV2InDevice() {
        return enablePointOfSaleV2InDevice;
    }

    public void setEnablePointOfSaleV2InDevice(boolean enablePointOfSaleV2InDevice) {
        this.enablePointOfSaleV2InDevice = enablePointOfSaleV2InDevice;
    }

    /**
     * Returns 2 unless the input supplied the key or the setter was called. It can be null after
     * an explicit JSON null.
     */
    public Integer getCustomSignInFormEnabled() {
        return customSignInFormEnabled;
    }

    public void setCustomSignInFormEnabled(Integer customSignInFormEnabled) {
        this.customSignInFormEnabled = customSignInFormEnabled;
    }
}
