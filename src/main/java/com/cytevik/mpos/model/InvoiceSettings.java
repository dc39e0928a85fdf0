/*
 * Gson-parsed invoice configuration: a list of cash registers, on/off switches for pricing,
 * discounts, tips, the display terminal, auto pay and POS features, one display-terminal URL, and
 * nested settings objects for tips, gift cards, prepaid cards, loyalty points, memberships,
 * packages and prices. Each property is a plain field with a getter and setter, and no method
 * derives or checks anything, so all meaning lives in the JSON keys and in the code that reads
 * these values.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceSettings {
    /**
     * Initialized to null, so a reply without a CashRegisters key leaves null rather than an empty
     * list, and callers that iterate it must check for null first.
     */
    @SerializedName("CashRegisters")
    private List<Terminal2> cashRegisters = null;
    /**
     * Every boolean switch here is a primitive, so a key missing from the reply, or sent as JSON
     * null, reads as false rather than failing.
     */
    @SerializedName("EnablePriceIncreaseOnly")
    private boolean enablePriceIncreaseOnly;
    /**
     * The price and discount flags are read independently, and nothing in this class ties
     * EnablePriceAdjustment to EnablePriceIncreaseOnly or the discount flags to one another, so
     * any combination can arrive.
     */
    @SerializedName("EnablePriceAdjustment")
    private boolean enablePriceAdjustment;
    @SerializedName("EnforceSaleByProductsSale")
    private boolean enforceSaleByProductsSale;
    /**
     * EnableSplitTip sits at this level, separate from the nested TipSettings object; both are
     * taken as given, with no link enforced between them.
     */
    @SerializedName("EnableSplitTip")
    private boolean enableSplitTip;
    @SerializedName("EnableDiscountOnInvoice")
    private boolean enableDiscountOnInvoice;
    @SerializedName("EnableDiscountAdjustment")
    private boolean enableDiscountAdjustment;
    @SerializedName("RequiresAuthenticationForDiscount")
    private boolean requiresAuthenticationForDiscount;
    /**
     * A plain String with no parsing or validation; it is null when the key is absent, whether or
     * not EnableDisplayTerminal is true.
     */
    @SerializedName("DisplayTerminalAdvertisementUrl")
    private String displayTerminalAdvertisementUrl;
    @SerializedName("EnableDisplayTerminal")
    private boolean enableDisplayTerminal;
    @SerializedName("EnableSSG")
    private boolean enableSSG;
    /**
     * Each nested settings object is null when its key is missing from the reply, so a chained
     * call such as getTipSettings() followed by a member access throws a NullPointerException
     * unless it is checked first.
     */
    @SerializedName("TipSettings")
    private TipSettings tipSettings;
    @SerializedName("GiftCardSettings")
    private GiftCardSettings giftCardSettings;
    @SerializedName("PrepaidCardSettings")
    private PrepaidCardSettings prepaidCardSettings;
    @SerializedName("LoyaltyPointsSettings")
    private LoyaltyPointsSettings loyaltyPointsSettings;
    @SerializedName("MembershipSettings")
    private MembershipSettings membershipSettings;
    @SerializedName("PackageSettings")
    private PackageSettings packageSettings;
    @SerializedName("PriceSettings")
    private PriceSettings priceSettings;
    /**
     * This key is snake_case while the rest are PascalCase, and the annotation alone maps it, so
     * renaming the field is harmless but changing the string silently breaks parsing and leaves
     * the flag false.
     */
    @SerializedName("is_auto_pay_enabled_at_center")
    private boolean isAutoPayEnabledAtCenter;
    /**
     * The field name does not echo its key EnablePOSFeaturesForAndroid; the annotation is the only
     * link between them.
     */
    @SerializedName("EnablePOSFeaturesForAndroid")
    private boolean isPOSFeaturesEnabled;

    /**
     * The SerializedName values repeated on the accessors mirror the field keys, but Gson reads
     * and writes through the fields themselves, so a key change has to be made on the field
     * annotation.
     */
    @SerializedName("EnablePriceIncreaseOnly")
    public boolean isEnablePriceIncreaseOnly() {
        return enablePriceIncreaseOnly;
    }

    @SerializedName("EnablePriceIncreaseOnly")
    public void setEnablePriceIncreaseOnly(boolean enablePriceIncreaseOnly) {
        this.enablePriceIncreaseOnly = enablePriceIncreaseOnly;
    }

    @SerializedName("EnablePriceAdjustment")
    public boolean isEnablePriceAdjustment() {
        return enablePriceAdjustment;
    }

    @SerializedName("EnablePriceAdjustment")
    public void setEnablePriceAdjustment(boolean enablePriceAdjustment) {
        this.enablePriceAdjustment = enablePriceAdjustment;
    }

    @SerializedName("EnforceSaleByProductsSale")
    public boolean isEnforceSaleByProductsSale() {
        return enforceSaleByProductsSale;
    }

    @SerializedName("EnforceSaleByProductsSale")
    public void setEnforceSaleByProductsSale(boolean enforceSaleByProductsSale) {
        this.enforceSaleByProductsSale = enforceSaleByProductsSale;
    }

    @SerializedName("EnableSplitTip")
    public boolean isEnableSplitTip() {
        return enableSplitTip;
    }

    @SerializedName("EnableSplitTip")
    public void setEnableSplitTip(boolean enableSplitTip) {
        this.enableSplitTip = enableSplitTip;
    }

    @SerializedName("EnableDiscountOnInvoice")
    public boolean isEnableDiscountOnInvoice() {
        return enableDiscountOnInvoice;
    }

    @SerializedName("EnableDiscountOnInvoice")
    public void setEnableDiscountOnInvoice(boolean enableDiscountOnInvoice) {
        this.enableDiscountOnInvoice = enableDiscountOnInvoice;
    }

    @SerializedName("EnableDiscountAdjustment")
    public boolean isEnableDiscountAdjustment() {
        return enableDiscountAdjustment;
    }

    @SerializedName("EnableDiscountAdjustment")
    public void setEnableDiscountAdjustment(boolean enableDiscountAdjustment) {
        this.enableDiscountAdjustment = enableDiscountAdjustment;
    }

    @SerializedName("RequiresAuthenticationForDiscount")
    public boolean isRequiresAuthenticationForDiscount() {
        return requiresAuthenticationForDiscount;
    }

    @SerializedName("RequiresAuthenticationForDiscount")
    public void setRequiresAuthenticationForDiscount(boolean requiresAuthenticationForDiscount) {
        this.requiresAuthenticationForDiscount = requiresAuthenticationForDiscount;
    }

    @SerializedName("DisplayTerminalAdvertisementUrl")
    public String getDisplayTerminalAdvertisementUrl() {
        return displayTerminalAdvertisementUrl;
    }

    @SerializedName("DisplayTerminalAdvertisementUrl")
    public void setDisplayTerminalAdvertisementUrl(String displayTerminalAdvertisementUrl) {
        this.displayTerminalAdvertisementUrl = displayTerminalAdvertisementUrl;
    }

    @SerializedName("EnableDisplayTerminal")
    public boolean isEnableDisplayTerminal() {
        return enableDisplayTerminal;
    }

    @SerializedName("EnableDisplayTerminal")
    public void setEnableDisplayTerminal(boolean enableDisplayTerminal) {
        this.enableDisplayTerminal = enableDisplayTerminal;
    }

    @SerializedName("EnableSSG")
    public boolean isEnableSSG() {
        return enableSSG;
    }

    @SerializedName("EnableSSG")
    public void setEnableSSG(boolean enableSSG) {
        this.enableSSG = enableSSG;
    }

    @SerializedName("TipSettings")
    public TipSettings getTipSettings() {
        return tipSettings;
    }

    @SerializedName("TipSettings")
    public void setTipSettings(TipSettings tipSettings) {
        this.tipSettings = tipSettings;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every other
     * holder of this InvoiceSettings.
     */
    @SerializedName("CashRegisters")
    public List<Terminal2> getCashRegisters() {
        return cashRegisters;
    }

    /**
     * Stores the given reference as it is, null included, so later changes to the caller's list
     * show through getCashRegisters.
     */
    @SerializedName("CashRegisters")
    public void setCashRegisters(List<Terminal2> cashRegisters) {
        this.cashRegisters = cashRegisters;
    }

    @SerializedName("GiftCardSettings")
    public GiftCardSettings getGiftCardSettings() {
        return giftCardSettings;
    }

    @SerializedName("GiftCardSettings")
    public void setGiftCardSettings(GiftCardSettings giftCardSettings) {
        this.giftCardSettings = giftCardSettings;
    }

    @SerializedName("PrepaidCardSettings")
    public PrepaidCardSettings getPrepaidCardSettings() {
        return prepaidCardSettings;
    }

    @SerializedName("PrepaidCardSettings")
    public void setPrepaidCardSettings(PrepaidCardSettings prepaidCardSettings) {
        this.prepaidCardSettings = prepaidCardSettings;
    }

    @SerializedName("LoyaltyPointsSettings")
    public LoyaltyPointsSettings getLoyaltyPointsSettings() {
        return loyaltyPointsSettings;
    }

    @SerializedName("LoyaltyPointsSettings")
    public void setLoyaltyPointsSettings(LoyaltyPointsSettings loyaltyPointsSettings) {
        this.loyaltyPointsSettings = loyaltyPointsSettings;
    }

    @SerializedName("MembershipSettings")
    public MembershipSettings getMembershipSettings() {
        return membershipSettings;
    }

    @SerializedName("MembershipSettings")
    public void setMembershipSettings(MembershipSettings membershipSettings) {
        this.membershipSettings = membershipSettings;
    }

    @SerializedName("PackageSettings")
    public PackageSettings getPackageSettings() {
        return packageSettings;
    }

    @SerializedName("PackageSettings")
    public void setPackageSettings(PackageSettings packageSettings) {
        this.packageSettings = packageSettings;
    }

    @SerializedName("PriceSettings")
    public PriceSettings getPriceSettings() {
        return priceSettings;
    }

    @SerializedName("PriceSettings")
    public void setPriceSettings(PriceSettings priceSettings) {
        this.priceSettings = priceSettings;
    }

    /**
     * The getter and the field share the is-prefixed name, while the setter drops the prefix as
     * setAutoPayEnabledAtCenter.
     */
    public boolean isAutoPayEnabledAtCenter() {
        return isAutoPayEnabledAtCenter;
    }

    public void setAutoPayEnabledAtCenter(boolean autoPayEnabledAtCenter) {
        isAutoPayEnabledAtCenter = autoPayEnabledAtCenter;
    }

    public boolean isPOSFeaturesEnabled() {
        return isPOSFeaturesEnabled;
    }

    /**
     * Unlike setAutoPayEnabledAtCenter, this setter keeps the Is in its name, while the getter is
     * isPOSFeaturesEnabled.
     */
    public void setIsPOSFeaturesEnabled(boolean POSFeaturesEnabled) {
        isPOSFeaturesEnabled = POSFeaturesEnabled;
    }
}
