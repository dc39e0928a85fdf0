/*
 * Per-center settings that Gson fills from JSON: a list of cash registers, display terminal
 * options, and discount, price, tip, gift card, loyalty, membership, package and prepaid card
 * settings, plus a set of feature flags. Only some fields have getters; the rest are stored but
 * have no accessor here. A boolean stays false when its key is absent, and an object or list field
 * stays null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CenterSettings3 {

    /**
     * Null, not empty, when the JSON lacks CashRegisters, because the field has no initializer;
     * callers of getCashRegisters must check for null.
     */
    @SerializedName("CashRegisters")
    private List<Terminal2> cashRegisters;

    @SerializedName("DisplayTerminalAdvertisementUrl")
    private String displayTerminalAdvertisementUrl;

    @SerializedName("EnableDiscountAdjustment")
    private boolean enableDiscountAdjustment;

    @SerializedName("EnableDiscountOnInvoice")
    private boolean enableDiscountOnInvoice;

    @SerializedName("EnableDisplayTerminal")
    private boolean enableDisplayTerminal;

    @SerializedName("EnablePriceAdjustment")
    private boolean enablePriceAdjustment;

    @SerializedName("EnablePriceIncreaseOnly")
    private boolean enablePriceIncreaseOnly;

    @SerializedName("EnableSSG")
    private boolean enableSSG;

    @SerializedName("EnableSplitTip")
    private boolean enableSplitTip;

    @SerializedName("EnforceSaleByProductsSale")
    private boolean enforceSaleByProductsSale;

    @SerializedName("GiftCardSettings")
    private SalePriceConfig giftCardSettings;

    /**
     * Uses a snake_case key, unlike the PascalCase keys around it, so the JSON name must match
     * exactly.
     */
    @SerializedName("is_auto_pay_enabled_at_center")
    private boolean isAutoPayEnabledAtCenter;

    /**
     * Field name and JSON key differ: the value comes from EnablePOSFeaturesForAndroid and is read
     * through isPOSFeaturesEnabled.
     */
    @SerializedName("EnablePOSFeaturesForAndroid")
    private boolean isPOSFeaturesEnabled;

    @SerializedName("LoyaltyPointsSettings")
    private LoyaltySettings loyaltyPointsSettings;

    @SerializedName("MembershipSettings")
    private SaleSettings2 membershipSettings;

    @SerializedName("PackageSettings")
    private SaleSettings3 packageSettings;

    @SerializedName("PrepaidCardSettings")
    private SaleSettings prepaidCardSettings;

    /**
     * Typed as RoundingSettings although the key is PriceSettings; getPriceSettings returns this
     * object as it is.
     */
    @SerializedName("PriceSettings")
    private RoundingSettings priceSettings;

    @SerializedName("RequiresAuthenticationForDiscount")
    private boolean requiresAuthenticationForDiscount;

    @SerializedName("TipSettings")
    private TipSettings tipSettings;

    /**
     * Gson can build instances through this no-argument constructor, so the defaults above hold
     * for any key missing from the response.
     */
    public CenterSettings3() {
    }

    @SerializedName("CashRegisters")
    public List<Terminal2> getCashRegisters() {
        return this.cashRegisters;
    }

    @SerializedName("DisplayTerminalAdvertisementUrl")
    public String getDisplayTerminalAdvertisementUrl() {
        return this.displayTerminalAdvertisementUrl;
    }

    @SerializedName("PriceSettings")
    public RoundingSettings getPriceSettings() {
        return this.priceSettings;
    }

    @SerializedName("TipSettings")
    public TipSettings getTipSettings() {
        return this.tipSettings;
    }

    public boolean isAutoPayEnabledAtCenter() {
        return this.isAutoPayEnabledAtCenter;
    }

    @SerializedName("EnableDisplayTerminal")
    public boolean isEnableDisplayTerminal() {
        return this.enableDisplayTerminal;
    }

    @SerializedName("EnablePriceAdjustment")
    public boolean isEnablePriceAdjustment() {
        return this.enablePriceAdjustment;
    }

    @SerializedName("EnablePriceIncreaseOnly")
    public boolean isEnablePriceIncreaseOnly() {
        return this.enablePriceIncreaseOnly;
    }

    @SerializedName("EnableSSG")
    public boolean isEnableSSG() {
        return this.enableSSG;
    }

    @SerializedName("EnableSplitTip")
    public boolean isEnableSplitTip() {
        return this.enableSplitTip;
    }

    public boolean isPOSFeaturesEnabled() {
        return this.isPOSFeaturesEnabled;
    }
}
