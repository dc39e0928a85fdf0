/*
 * Gson target for per-center feature flags and limits, with getters but no setters, so values
 * change only by parsing. Gson fills each field from the key in its SerializedName. Primitive
 * booleans stay false when a key is absent, and wrapper or object fields stay null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CenterFeatureSettings {

    @Expose
    @SerializedName("break_period")
    private BreakPeriod2 breakPeriodSettings;

    /**
     * Declared as Object, so Gson stores whatever JSON arrives in its generic forms, such as a
     * String, a Double for numbers, a list or a map; callers must check the runtime type.
     */
    @Expose
    @SerializedName("FinancialDataLockDate")
    private Object financialDataLockDate;

    /**
     * Integer rather than int, so a missing or null key gives null, and unboxing it without a
     * check throws NullPointerException.
     */
    @Expose
    @SerializedName("FinancialDataLockDays")
    private Integer financialDataLockDays;

    @Expose
    @SerializedName("IsRoomMandatoryForAppointment")
    private boolean isRoomMandatoryForAppointment;

    @Expose
    @SerializedName("PhoneNumberRange")
    private Object phoneNumberRange;

    @Expose
    @SerializedName("IsMobileNumberMandatory")
    private boolean isMobileNumberMandatory;

    @Expose
    @SerializedName("GuestMandatoryFields")
    private Object guestMandatoryFields;

    @Expose
    @SerializedName("Geofence")
    private GeoLocation geofence;

    @Expose
    @SerializedName("EnforceSaleByProductsSale")
    private boolean enforceSaleByProductsSale;

    @Expose
    @SerializedName("TrackEmployeeForPayments")
    private boolean trackEmployeeForPayments;

    /**
     * Also a nullable Integer, returned by getCreditCardEntryForAppointment; null must be handled
     * apart from any number.
     */
    @Expose
    @SerializedName("CreditCardEntryForAppointment")
    private Integer creditCardEntryForAppointment;

    @Expose
    @SerializedName("custom_signin_form_enabled")
    private Integer customSignInFormEnabled;

    @Expose
    @SerializedName("CollectFeedback")
    private boolean collectFeedback;

    @Expose
    @SerializedName("MaxOfHourlyPayOrServiceComm")
    private boolean maxOfHourlyPayOrServiceComm;

    /**
     * The JSON key and the field name differ here and in the flags below, so match against the
     * quoted key when comparing with the server payload.
     */
    @SerializedName("enable_cytevik_mobile_v2_appointment")
    @Expose
    private boolean enableAppointmentV2;

    @SerializedName("EnableConnect")
    @Expose
    private boolean enableConnect;

    @SerializedName("EnablePriceIncrease")
    @Expose
    private boolean enablePriceIncrease;

    @SerializedName("EnablePriceAdjustment")
    @Expose
    private boolean enablePriceAdjustment;

    /**
     * A boolean, unlike creditCardEntryForAppointment above, which is an Integer, so the two
     * values are not read the same way.
     */
    @SerializedName("CatalogCreditCardEntryForAppointment")
    @Expose
    private boolean catalogCreditCardEntryForAppointment;

    @SerializedName("membership_freeze_increment_days")
    @Expose
    private Integer membershipFreezeIncrementDays;

    @SerializedName("max_offset_days_for_membership_freeze")
    @Expose
    private Integer maxOffsetDaysForMembershipFreeze;

    @SerializedName("enable_cytevik_mobile_v2_in_device")
    @Expose
    private boolean enablePointOfSaleV2InDevice;

    @SerializedName("enable_cytevik_mobile_v2_guest_profile")
    @Expose
    private boolean enableGuestProfileV2;

    @SerializedName("enable_cytevik_mobile_v2")
    @Expose
    private boolean enableCytevikMobileV2;

    @SerializedName("enable_freeze_override_setting")
    @Expose
    private boolean enableFreezeOverrideSetting;

    @SerializedName("enable_point_of_sale_v2")
    @Expose
    private boolean enablePointOfSaleV2;

    @SerializedName("therapist_filter_in_booking_wizard")
    @Expose
    private boolean showTherapistFilterInBookingWizard;

    /**
     * Returned directly by isExternalGcEnabledCenter; a missing key reads as false.
     */
    @SerializedName("is_external_gc_enabled_center")
    @Expose
    private boolean isExternalGcEnabledCenter;

    public BreakPeriod2 getBreakPeriodSettings() {
        return breakPeriodSettings;
    }

    public boolean isCollectFeedback() {
        return collectFeedback;
    }

    public Integer getCreditCardEntryForAppointment() {
        return creditCardEntryForAppointment;
    }

    public Integer getCustomSignInFormEnabled() {
        return customSignInFormEnabled;
    }

    public boolean isMaxOfHourlyPayOrServiceComm() {
        return maxOfHourlyPayOrServiceComm;
    }

    public Integer getMembershipFreezeIncrementDays() {
        return membershipFreezeIncrementDays;
    }

    public boolean isEnableAppointmentV2() {
        return enableAppointmentV2;
    }

    public boolean isEnableFreezeOverrideSetting() {
        return enableFreezeOverrideSetting;
    }

    public boolean isEnablePointOfSaleV2() {
        return enablePointOfSaleV2;
    }

    public boolean isEnablePointOfSaleV2InDevice() {
        return enablePointOfSaleV2InDevice;
    }

    public boolean isEnableCytevikMobileV2() {
        return enableCytevikMobileV2;
    }

    public boolean isExternalGcEnabledCenter() {
        return isExternalGcEnabledCenter;
    }

    public boolean isShowTherapistFilterInBookingWizard() {
        return showTherapistFilterInBookingWizard;
    }

    public GeoLocation getGeofence() {
        return geofence;
    }

    public boolean isEnableGuestProfileV2() {
        return enableGuestProfileV2;
    }
}
