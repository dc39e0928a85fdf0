/*
 * Gson target for general organisation settings: site addresses, feature switches, compliance and
 * chat options, and nested objects for chat configuration, event tracking and API credentials. A
 * missing key yields false for primitive fields and null for boxed and Object fields. Exactly two
 * getters replace null with a default. Four fields carry @SerializedName without @Expose and are
 * skipped whenever Gson excludes unexposed fields.
 */
package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.AppSettings;
import com.cytevik.mpos.model.MobileConfig;

public class GeneralSettings {

    @SerializedName("domain_url")
    @Expose
    private String domainUrl;
    @SerializedName("web_site_url")
    @Expose
    private String webSiteUrl;
    @SerializedName("enable_classes")
    @Expose
    private boolean enableClasses;
    @SerializedName("enable_visits")
    @Expose
    private boolean enableVisits;
    @SerializedName("visits_interval")
    @Expose
    private Integer visitsInterval;
    /**
     * Typed Object like the next two fields, so Gson stores the raw JSON value, such as a Double
     * for a number or a String for text, and readers must check the runtime type.
     */
    @SerializedName("lock_date")
    @Expose
    private Object lockDate;
    @SerializedName("lock_days")
    @Expose
    private Object lockDays;
    @SerializedName("account_name")
    @Expose
    private Object accountName;
    @SerializedName("creditcard_entry_for_appointment")
    @Expose
    private Integer creditcardEntryForAppointment;

    @SerializedName("enable_france_compliance_NF525")
    @Expose
    private boolean enableFranceComplianceNF525;

    @SerializedName("enable_intercom_chat")
    @Expose
    private boolean enableIntercomChat;

    @SerializedName("sms_appointment_remainder_template")
    private boolean smsAppointmentRemainderTemplate;

    @SerializedName("email_appointment_remainder_template")
    private boolean emailAppointmentRemainderTemplate;

    /**
     * The field name begins with is, but the key is what Gson binds, so the field name matters
     * only inside this class.
     */
    @SerializedName("enable_new_center_change")
    @Expose
    private boolean isEnableNewCenterChange;

    @SerializedName("enable_localization_web")
    @Expose
    private boolean enableLocalizationWeb;

    @SerializedName("enable_connect")
    @Expose
    private Boolean enableConnect;

    @SerializedName("make_old_guest_form_version_read_only")
    @Expose
    private Boolean makeOldGuestFormVersionReadOnly;

    @SerializedName("disable_pre_authorization")
    private boolean disablePreAuthorization;

    @SerializedName("enforce_inactvity_login")
    @Expose
    private Boolean enforceInactvityLogin;

    @SerializedName("new_security_version")
    @Expose
    private boolean newSecurityVersion;

    /**
     * Not exposed, so an excluding Gson leaves it null, and its getter then falls back to false.
     */
    @SerializedName("restrict_cytevikGo_for_members")
    private Boolean restrictCytevikGoForMembers;

    @SerializedName("enable_gift_card")
    @Expose
    private Boolean enableGiftCard;
    @SerializedName("enable_prepaid_card")
    @Expose
    private Boolean enablePrepaidCard;
    @SerializedName("enable_cross_center_redemptions_for_prepaid_card")
    @Expose
    private Boolean enableCrossCenterRedemptionsForPrepaidCard;
    @SerializedName("Enable_TaxInclusive_Pricing")
    @Expose
    private Boolean enableTaxInclusivePricing;
    @SerializedName("GiftCardSale_TaxInclusive")
    @Expose
    private Boolean giftCardSaleTaxInclusive;

    @SerializedName("Enable_Mobile_Pos_In_Android")
    @Expose
    private Boolean enableMobilePosInAndroid;

    @SerializedName("is_waive_cls_cancel_fee_en")
    @Expose
    private boolean isWaiveClsCancelFeeEnable;

    /**
     * The AppSettings imported at the top shadows this package's AppSettings, so this field uses
     * the imported type and not the one OrgSettings holds.
     */
    @SerializedName("fresh_chat_config")
    @Expose
    private AppSettings freshChatModel;

    @SerializedName("enable_salesforce_chat")
    @Expose
    private boolean isSalesForceEnabled;

    /**
     * Nested MobileConfig object; it is null when its key is missing from the payload.
     */
    @SerializedName("cytevik_event_tracker")
    @Expose
    private MobileConfig cytevikEventTrackerModel;


    @SerializedName("api_credentials")
    @Expose
    private com.cytevik.mpos.model.ApiCredentials apiCredentials;

    /**
     * Primitive, so a payload without read_only reads as false.
     */
    @SerializedName("read_only")
    @Expose
    private boolean readOnly;

    public com.cytevik.mpos.model.ApiCredentials getApiCredentials() {
        return apiCredentials;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public AppSettings getFreshChatModel() {
        return freshChatModel;
    }

    /**
     * Defaults to true when the key is absent or null: {} gives true, while
     * {"make_old_guest_form_version_read_only": false} gives false.
     */
    public Boolean getMakeOldGuestFormVersionReadOnly() {
        return makeOldGuestFormVersionReadOnly == null ? true : makeOldGuestFormVersionReadOnly;
    }

    public boolean isNewSecurityVersion() {
        return newSecurityVersion;
    }

    /**
     * Defaults to false on null, so a payload without the key gives false, and an explicit true is
     * passed through.
     */
    public Boolean getRestrictCytevikGoForMembers() {
        return restrictCytevikGoForMembers == null ? false : restrictCytevikGoForMembers;
    }

    public String getWebSiteUrl() {
        return webSiteUrl;
    }

    public MobileConfig getCytevikEventTrackerModel() {
        return cytevikEventTrackerModel;
    }

    public boolean isDisablePreAuthorization() {
        return disablePreAuthorization;
    }

    public boolean isEmailAppointmentRemainderTemplate() {
        return emailAppointmentRemainderTemplate;
    }

    public boolean isEnableClasses() {
        return enableClasses;
    }

    public boolean isEnableFranceComplianceNF525() {
        return enableFranceComplianceNF525;
    }

    public boolean isEnableIntercomChat() {
        return enableIntercomChat;
    }

    public boolean isEnableLocalizationWeb() {
        return enableLocalizationWeb;
    }

    public boolean isEnableNewCenterChange() {
        return isEnableNewCenterChange;
    }

    public boolean isEnableVisits() {
        return enableVisits;
    }


    public boolean isSmsAppointmentRemainderTemplate() {
        return smsAppointmentRemainderTemplate;
    }

    public boolean isWaiveClsCancelFeeEnable() {
        return isWaiveClsCancelFeeEnable;
    }

}
