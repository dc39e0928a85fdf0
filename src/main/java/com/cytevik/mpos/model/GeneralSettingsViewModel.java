/*
 * Carries feature flags and limits for the app, read by Gson from JSON keys that mix lower snake
 * case with capitalized forms. Every field is marked @Expose, so it is still mapped when Gson is
 * built to exclude fields without that mark. Each accessor only reads or writes its own field.
 * Most boolean getters use a get prefix and a few use is, so renaming them breaks callers, not the
 * mapping.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeneralSettingsViewModel {
    /**
     * Boxed, unlike the other numbers, so it is null when the key is absent or null. A caller that
     * unboxes it to int must check for null first.
     */
    @SerializedName("creditcard_entry_for_appointment")
    @Expose
    private Integer creditcardEntryForAppointment;
    @SerializedName("enable_connect")
    @Expose
    private boolean enableConnect;
    @SerializedName("enable_classes")
    @Expose
    private boolean enableClasses;
    @SerializedName("enable_prepaid_card")
    @Expose
    private boolean enablePrepaidCard;
    @SerializedName("enable_tcpa_for_promotional_messages")
    @Expose
    private boolean enableTcpaForMessages;
    @SerializedName("enable_cross_center_redemptions_for_prepaid_card")
    @Expose
    private boolean enableCrossCenterRedemptionsForPrepaidCard;
    @SerializedName("enable_gift_card")
    @Expose
    private boolean enableGiftCard;
    @SerializedName("Enable_TaxInclusive_Pricing")
    @Expose
    private boolean enableTaxInclusivePricing;
    @SerializedName("GiftCardSale_TaxInclusive")
    @Expose
    private boolean giftCardSaleTaxInclusive;
    @SerializedName("lock_date")
    @Expose
    private String lockDate;
    @SerializedName("lock_days")
    @Expose
    private int lockDays;
    /**
     * The key string must match the JSON key character for character. The field and accessor names
     * follow its spelling, so leave them as they are.
     */
    @SerializedName("enforce_inactvity_login")
    @Expose
    private boolean enforceInactvityLogin;
    @SerializedName("account_name")
    @Expose
    private String accountName;
    @SerializedName("Enable_Mobile_Pos_In_Android")
    @Expose
    private boolean enableMobilePosInAndroid;
    /**
     * Wide enough for values past the int range. No unit is stated or applied here, and the value
     * is 0 when absent.
     */
    @SerializedName("max_file_upload_size")
    @Expose
    private long fileUploadSize;
    @SerializedName("Guest_Kiosk_Enabled")
    @Expose
    private boolean isGuestKioskEnabled;
    /**
     * The key maps onto a boolean, so Gson accepts only a JSON boolean, or the strings true and
     * false, for it.
     */
    @SerializedName("ParallelGroupFk")
    @Expose
    private boolean isParallelServiceEnabled;

    public boolean isParallelServiceEnabled() {
        return isParallelServiceEnabled;
    }

    public void setParallelServiceEnabled(boolean parallelServiceEnabled) {
        isParallelServiceEnabled = parallelServiceEnabled;
    }


    public long getFileUploadSize() {
        return fileUploadSize;
    }

    public void setFileUploadSize(long fileUploadSize) {
        this.fileUploadSize = fileUploadSize;
    }


    public String getLockDate() {
        return lockDate;
    }

    public void setLockDate(String lockDate) {
        this.lockDate = lockDate;
    }

    public int getLockDays() {
        return lockDays;
    }

    public void setLockDays(int lockDays) {
        this.lockDays = lockDays;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * Uses a get prefix for a boolean. Callers depend on this exact name even though JSON mapping
     * does not.
     */
    public boolean getEnforceInactvityLogin() {
        return enforceInactvityLogin;
    }

    public void setEnforceInactvityLogin(boolean enforceInactvityLogin) {
        this.enforceInactvityLogin = enforceInactvityLogin;
    }

    public Integer getCreditcardEntryForAppointment() {
        return creditcardEntryForAppointment;
    }

    public void setCreditcardEntryForAppointment(Integer creditcardEntryForAppointment) {
        this.creditcardEntryForAppointment = creditcardEntryForAppointment;
    }

    public boolean getEnableConnect() {
        return enableConnect;
    }

    public void setEnableConnect(boolean enableConnect) {
        this.enableConnect = enableConnect;
    }

    public boolean getEnablePrepaidCard() {
        return enablePrepaidCard;
    }

    public void setEnablePrepaidCard(boolean enablePrepaidCard) {
        this.enablePrepaidCard = enablePrepaidCard;
    }

    public boolean getEnableCrossCenterRedemptionsForPrepaidCard() {
        return enableCrossCenterRedemptionsForPrepaidCard;
    }

    public void setEnableCrossCenterRedemptionsForPrepaidCard(boolean enableCrossCenterRedemptionsForPrepaidCard) {
        this.enableCrossCenterRedemptionsForPrepaidCard = enableCrossCenterRedemptionsForPrepaidCard;
    }

    public boolean getEnableGiftCard() {
        return enableGiftCard;
    }

    public void setEnableGiftCard(boolean enableGiftCard) {
        this.enableGiftCard = enableGiftCard;
    }

    public boolean getEnableTaxInclusivePricing() {
        return enableTaxInclusivePricing;
    }

    public void setEnableTaxInclusivePricing(boolean enableTaxInclusivePricing) {
        this.enableTaxInclusivePricing = enableTaxInclusivePricing;
    }

    public boolean getGiftCardSaleTaxInclusive() {
        return giftCardSaleTaxInclusive;
    }

    public void setGiftCardSaleTaxInclusive(boolean giftCardSaleTaxInclusive) {
        this.giftCardSaleTaxInclusive = giftCardSaleTaxInclusive;
    }

    public boolean getEnableMobilePosInAndroid() {
        return enableMobilePosInAndroid;
    }

    public void setEnableMobilePosInAndroid(boolean enableMobilePosInAndroid) {
        this.enableMobilePosInAndroid = enableMobilePosInAndroid;
    }

    public boolean isEnableTcpaForMessages() {
        return enableTcpaForMessages;
    }

    public void setEnableTcpaForMessages(boolean enableTcpaForMessages) {
        this.enableTcpaForMessages = enableTcpaForMessages;
    }

    public boolean isEnableClasses() {
        return enableClasses;
    }

    public void setEnableClasses(boolean enableClasses) {
        this.enableClasses = enableClasses;
    }
    public boolean getGuestKioskEnabled() {
        return isGuestKioskEnabled;
    }

    public void setGuestKioskEnabled(boolean guestKioskEnabled) {
        isGuestKioskEnabled = guestKioskEnabled;
    }
}
