/*
 * Holds invoice and billing settings as plain fields that Gson fills from a JSON object, one field
 * per key named in @SerializedName. The accessors only read or write their own field, with no
 * checks and no links between fields, so setting one flag never changes another. Gson writes the
 * fields directly rather than calling the setters, so any logic added to a setter is skipped
 * during parsing. Every field is a primitive except the cash-back label. A key that is absent, or
 * a JSON null aimed at a primitive, leaves the Java default: false for flags and 0 for the two
 * ints.
 */
package com.cytevik.mpos.model.orgsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * With no declared constructor, Java supplies a public no-arg one, which Gson can use before
 * writing the fields it finds.
 */
public class Invoice {

    @SerializedName("allow_changes_to_other_center_invoices")
    @Expose
    private boolean allowChangesToOtherCenterInvoices;
    @SerializedName("Enable_CashBack")
    @Expose
    private boolean enableCashBack;
    /**
     * The only reference field in the class: a missing or null key leaves it null, so anything
     * that displays the label must handle null.
     */
    @SerializedName("CashBack_Label")
    @Expose
    private String cashBackLabel;
    @SerializedName("Allow_product_refund_by_cash")
    @Expose
    private boolean allowProductRefundByCash;
    @SerializedName("Allow_giftcard_amount_to_be_refunded_to_same_card")
    @Expose
    private boolean allowGiftcardAmountToBeRefundedToSameCard;
    @SerializedName("enable_multiple_cash_registers")
    @Expose
    private boolean enableMultipleCashRegisters;
    @SerializedName("maintain_separate_product_sales")
    @Expose
    private boolean maintainSeparateProductSales;
    @SerializedName("Restrict_Voiding_Bill_After_Day_Closure")
    @Expose
    private boolean restrictVoidingBillAfterDayClosure;
    @SerializedName("restrict_txns_if_register_not_closed")
    @Expose
    private boolean restrictTxnsIfRegisterNotClosed;
    @SerializedName("allow_gift_cards_with_different_price_and_value")
    @Expose
    private boolean allowGiftCardsWithDifferentPriceAndValue;
    @SerializedName("enforce_manager_authorization_for_giftcard")
    @Expose
    private boolean enforceManagerAuthorizationForGiftcard;
    @SerializedName("mask_gift_card_numbers")
    @Expose
    private boolean maskGiftCardNumbers;
    @SerializedName("auto_generate_giftcard_number")
    @Expose
    private boolean autoGenerateGiftcardNumber;
    /**
     * Read from a JSON number; a missing key gives 0, and a number outside the int range or with a
     * fraction such as 1.5 makes Gson throw instead of truncating.
     */
    @SerializedName("prepaid_number_seed_value")
    @Expose
    private int prepaidNumberSeedValue;
    @SerializedName("auto_generate_prepaid_number")
    @Expose
    private boolean autoGeneratePrepaidNumber;
    @SerializedName("enforce_sale_by_for_prepaid_card")
    @Expose
    private boolean enforceSaleByForPrepaidCard;
    @SerializedName("enforce_sale_by_for_gift_card")
    @Expose
    private boolean enforceSaleByForGiftCard;
    @SerializedName("allow_prepaid_cards_with_different_price_and_value")
    @Expose
    private boolean allowPrepaidCardsWithDifferentPriceAndValue;
    /**
     * Bound to a different key from enforce_manager_authorization_for_giftcard above; the two
     * flags are parsed, stored and returned independently.
     */
    @SerializedName("enforce_manage_authorization")
    @Expose
    private boolean enforceManageAuthorization;
    @SerializedName("enable_price_increase")
    @Expose
    private boolean enablePriceIncrease;
    @SerializedName("enable_price_adjustment")
    @Expose
    private boolean enablePriceAdjustment;
    @SerializedName("enforce_sale_by_product_sale")
    @Expose
    private boolean enforceSaleByProductSale;
    @SerializedName("print_item_quantities_on_receipt")
    @Expose
    private boolean printItemQuantitiesOnReceipt;
    @SerializedName("enable_rounding")
    @Expose
    private boolean enableRounding;
    @SerializedName("block_multiple_invoices")
    @Expose
    private boolean blockMultipleInvoices;
    @SerializedName("enable_guest_profile_picture")
    @Expose
    private boolean enableGuestProfilePicture;
    /**
     * An int, not a boolean like the other enable flags, so Gson expects a JSON number here and a
     * true or false value fails to parse; an absent key reads as 0.
     */
    @SerializedName("enable_service_sale_during_billing")
    @Expose
    private int enableServiceSaleDuringBilling;

    public boolean isEnableGuestProfilePicture() {
        return enableGuestProfilePicture;
    }

    public void setEnableGuestProfilePicture(boolean enableGuestProfilePicture) {
        this.enableGuestProfilePicture = enableGuestProfilePicture;
    }

    /**
     * Returns the stored primitive, so a key sent as false and a key that was missing both give
     * false; after parsing the two cases cannot be told apart, and the same holds for every
     * boolean getter below.
     */
    public boolean isBlockMultipleInvoices() {
        return blockMultipleInvoices;
    }

    /**
     * Setters assign without validation or side effects; a change stays in this object until
     * something serializes it.
     */
    public void setBlockMultipleInvoices(boolean blockMultipleInvoices) {
        this.blockMultipleInvoices = blockMultipleInvoices;
    }

    /**
     * These accessor names do not match the field enableRounding; Gson binds by field and key, not
     * by method names, so renaming this getter or its setter has no effect on parsing or
     * serialization.
     */
    public boolean isRoundingEnabled() {
        return enableRounding;
    }

    public void setRoundingEnabled(boolean enableRounding) {
        this.enableRounding = enableRounding;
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

    public boolean getEnforceSaleByProductSale() {
        return enforceSaleByProductSale;
    }

    public void setEnforceSaleByProductSale(boolean enforceSaleByProductSale) {
        this.enforceSaleByProductSale = enforceSaleByProductSale;
    }

    public boolean getAutoGeneratePrepaidNumber() {
        return autoGeneratePrepaidNumber;
    }

    public void setAutoGeneratePrepaidNumber(boolean autoGeneratePrepaidNumber) {
        this.autoGeneratePrepaidNumber = autoGeneratePrepaidNumber;
    }

    /**
     * Returns 0 both for an explicit zero seed and for a missing key.
     */
    public int getPrepaidNumberSeedValue() {
        return prepaidNumberSeedValue;
    }

    public void setPrepaidNumberSeedValue(int prepaidNumberSeedValue) {
        this.prepaidNumberSeedValue = prepaidNumberSeedValue;
    }

    public boolean getEnforceSaleByForPrepaidCard() {
        return enforceSaleByForPrepaidCard;
    }

    public void setEnforceSaleByForPrepaidCard(boolean enforceSaleByForPrepaidCard) {
        this.enforceSaleByForPrepaidCard = enforceSaleByForPrepaidCard;
    }

    public boolean getEnforceSaleByForGiftCard() {
        return enforceSaleByForGiftCard;
    }

    public void setEnforceSaleByForGiftCard(boolean enforceSaleByForGiftCard) {
        this.enforceSaleByForGiftCard = enforceSaleByForGiftCard;
    }

    public boolean getAllowPrepaidCardsWithDifferentPriceAndValue() {
        return allowPrepaidCardsWithDifferentPriceAndValue;
    }

    public void setAllowPrepaidCardsWithDifferentPriceAndValue(boolean allowPrepaidCardsWithDifferentPriceAndValue) {
        this.allowPrepaidCardsWithDifferentPriceAndValue = allowPrepaidCardsWithDifferentPriceAndValue;
    }

    public boolean getEnforceManageAuthorization() {
        return enforceManageAuthorization;
    }

    public void setEnforceManageAuthorization(boolean enforceManageAuthorization) {
        this.enforceManageAuthorization = enforceManageAuthorization;
    }

    public boolean getAllowGiftCardsWithDifferentPriceAndValue() {
        return allowGiftCardsWithDifferentPriceAndValue;
    }

    public void setAllowGiftCardsWithDifferentPriceAndValue(boolean allowGiftCardsWithDifferentPriceAndValue) {
        this.allowGiftCardsWithDifferentPriceAndValue = allowGiftCardsWithDifferentPriceAndValue;
    }

    public boolean getEnforceManagerAuthorizationForGiftcard() {
        return enforceManagerAuthorizationForGiftcard;
    }

    public void setEnforceManagerAuthorizationForGiftcard(boolean enforceManagerAuthorizationForGiftcard) {
        this.enforceManagerAuthorizationForGiftcard = enforceManagerAuthorizationForGiftcard;
    }

    public boolean getAllowChangesToOtherCenterInvoices() {
        return allowChangesToOtherCenterInvoices;
    }

    public void setAllowChangesToOtherCenterInvoices(boolean allowChangesToOtherCenterInvoices) {
        this.allowChangesToOtherCenterInvoices = allowChangesToOtherCenterInvoices;
    }

    public boolean getAutoGenerateGiftcardNumber() {
        return autoGenerateGiftcardNumber;
    }

    public void setAutoGenerateGiftcardNumber(boolean autoGenerateGiftcardNumber) {
        this.autoGenerateGiftcardNumber = autoGenerateGiftcardNumber;
    }

    public boolean getMaskGiftCardNumbers() {
        return maskGiftCardNumbers;
    }

    public void setMaskGiftCardNumbers(boolean maskGiftCardNumbers) {
        this.maskGiftCardNumbers = maskGiftCardNumbers;
    }

    public boolean getRestrictTxnsIfRegisterNotClosed() {
        return restrictTxnsIfRegisterNotClosed;
    }

    public void setRestrictTxnsIfRegisterNotClosed(boolean restrictTxnsIfRegisterNotClosed) {
        this.restrictTxnsIfRegisterNotClosed = restrictTxnsIfRegisterNotClosed;
    }

    public boolean getEnableMultipleCashRegisters() {
        return enableMultipleCashRegisters;
    }

    public void setEnableMultipleCashRegisters(boolean enableMultipleCashRegisters) {
        this.enableMultipleCashRegisters = enableMultipleCashRegisters;
    }

    public boolean getMaintainSeparateProductSales() {
        return maintainSeparateProductSales;
    }

    public void setMaintainSeparateProductSales(boolean maintainSeparateProductSales) {
        this.maintainSeparateProductSales = maintainSeparateProductSales;
    }

    public boolean getAllowProductRefundByCash() {
        return allowProductRefundByCash;
    }

    public void setAllowProductRefundByCash(boolean allowProductRefundByCash) {
        this.allowProductRefundByCash = allowProductRefundByCash;
    }

    public boolean getAllowGiftcardAmountToBeRefundedToSameCard() {
        return allowGiftcardAmountToBeRefundedToSameCard;
    }

    public void setAllowGiftcardAmountToBeRefundedToSameCard(boolean allowGiftcardAmountToBeRefundedToSameCard) {
        this.allowGiftcardAmountToBeRefundedToSameCard = allowGiftcardAmountToBeRefundedToSameCard;
    }

    public boolean getEnableCashBack() {
        return enableCashBack;
    }

    public void setEnableCashBack(boolean enableCashBack) {
        this.enableCashBack = enableCashBack;
    }

    /**
     * May return null, unlike every other getter in this class, which returns a primitive.
     */
    public String getCashBackLabel() {
        return cashBackLabel;
    }

    /**
     * Stores any string, including null or empty, exactly as given with no trimming.
     */
    public void setCashBackLabel(String cashBackLabel) {
        this.cashBackLabel = cashBackLabel;
    }

    public boolean getRestrictVoidingBillAfterDayClosure() {
        return restrictVoidingBillAfterDayClosure;
    }

    public void setRestrictVoidingBillAfterDayClosure(boolean restrictVoidingBillAfterDayClosure) {
        this.restrictVoidingBillAfterDayClosure = restrictVoidingBillAfterDayClosure;
    }

    public boolean getPrintItemQuantitiesOnReceipt() {
        return printItemQuantitiesOnReceipt;
    }

    public void setPrintItemQuantitiesOnReceipt(boolean printItemQuantitiesOnReceipt) {
        this.printItemQuantitiesOnReceipt = printItemQuantitiesOnReceipt;
    }

    /**
     * Returns the parsed number unchanged; no range is enforced, so values other than 0 and 1 come
     * back as sent.
     */
    public int getEnableServiceSaleDuringBilling() {
        return enableServiceSaleDuringBilling;
    }

    /**
     * Accepts any int; nothing here restricts it to a set of codes.
     */
    public void setEnableServiceSaleDuringBilling(int enableServiceSaleDuringBilling) {
        this.enableServiceSaleDuringBilling = enableServiceSaleDuringBilling;
    }
}
