/*
 * Holds account-level settings that Gson fills from JSON, with each field bound to a key by its
 * SerializedName. The class has no setters, so the values come only from deserialization. When a
 * key is absent, the booleans stay false and the long stays 0, while accountName, lockDate and the
 * boxed creditcardEntryForAppointment stay null. Only some of the flags have getters.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountSettings {
    @SerializedName("account_name")
    @Expose
    private String accountName;
    /**
     * The key is max_file_upload_size while the field is fileUploadSize. getFileUploadSize returns
     * it as a long, which is 0 when the key is absent.
     */
    @SerializedName("max_file_upload_size")
    @Expose
    private long fileUploadSize;

    @SerializedName("enforce_inactvity_login")
    @Expose
    private boolean enforceInactvityLogin;

    @SerializedName("enable_connect")
    @Expose
    private boolean enableConnect;

    @SerializedName("Guest_Kiosk_Enabled")
    @Expose
    private boolean isGuestKioskEnabled;

    @SerializedName("enable_gift_card")
    @Expose
    private boolean enableGiftCard;

    @SerializedName("enable_prepaid_card")
    @Expose
    private boolean enablePrepaidCard;

    @SerializedName("enable_classes")
    @Expose
    private boolean enableClasses;

    public boolean isSmsPaymentLinkForGuestTemplate() {
        return smsPaymentLinkForGuestTemplate;
    }

    @SerializedName("sms_payment_link_for_guest_template")
    @Expose
    private boolean smsPaymentLinkForGuestTemplate;

    public boolean isEmailPaymentLinkForGuestTemplate() {
        return emailPaymentLinkForGuestTemplate;
    }

    @SerializedName("email_payment_link_for_guest_template")
    @Expose
    private boolean emailPaymentLinkForGuestTemplate;

    @SerializedName("enable_tcpa_for_promotional_messages")
    @Expose
    private boolean enableTcpaForMessages;

    public boolean isEnableTcpaForMessages() {
        return enableTcpaForMessages;
    }

    /**
     * The field name and the key differ, so search for ParallelGroupFk when tracing this flag back
     * to the JSON.
     */
    @SerializedName("ParallelGroupFk")
    @Expose
    private boolean isParallelServiceEnabled;

    @SerializedName("GiftCardSale_TaxInclusive")
    @Expose
    private boolean giftCardSaleTaxInclusive;

    @SerializedName("enable_cross_center_redemptions_for_prepaid_card")
    @Expose
    private boolean enableCrossCenterRedemptionsForPrepaidCard;


    @SerializedName("enable_localization_web")
    @Expose
    private boolean enableLocalizationWeb;


    @SerializedName("Enable_TaxInclusive_Pricing")
    @Expose
    private boolean enableTaxInclusivePricing;


    public boolean isEnableConnect() {

        return enableConnect;
    }

    public long getFileUploadSize() {

        return fileUploadSize;
    }

    public boolean isGuestKioskEnabled() {
        return isGuestKioskEnabled;
    }

    @SerializedName("lock_date")
    @Expose
    private String lockDate;
    @SerializedName("lock_days")
    @Expose
    private int lockDays;
    /**
     * This is a boxed Integer, so an absent key leaves null here rather than 0 as for the other
     * numeric fields.
     */
    @SerializedName("creditcard_entry_for_appointment")
    @Expose
    private Integer creditcardEntryForAppointment;
    @SerializedName("Enable_Mobile_Pos_In_Android")
    @Expose
    private boolean enableMobilePosInAndroid;
}
