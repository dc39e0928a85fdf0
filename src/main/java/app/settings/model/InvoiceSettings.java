/*
 * Gson target for invoicing and billing options: invoice blocking, cross-center edits, gift and
 * prepaid card rules, refunds, rounding, cash registers and receipt output. Every field except the
 * cash-back label is a primitive, so a missing key reads as false or 0 instead of null. The
 * getters return these values unchanged.
 */
package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceSettings {

    @SerializedName("block_multiple_invoices")
    @Expose
    private boolean blockMultipleInvoices;

    /**
     * The field name and the key differ: the JSON key can_send_email fills canShowEmailField,
     * which isCanShowEmailField reads.
     */
    @SerializedName("can_send_email")
    @Expose
    private boolean canShowEmailField;

    @SerializedName("allow_changes_to_other_center_invoices")
    @Expose
    private boolean allowChangesToOtherCenterInvoices;

    /**
     * The key ends in a capital-O Org that must match exactly; the getter keeps the field's is
     * prefix.
     */
    @SerializedName("is_external_gc_enabled_Org")
    @Expose
    private boolean isExternalGcEnabledOrg;

    @SerializedName("enforce_manager_authorization_for_giftcard")
    @Expose
    private boolean enforceManagerAuthorizationForGiftcard;

    @SerializedName("enforce_manage_authorization")
    @Expose
    private boolean enforceManageAuthorization;

    @SerializedName("mask_gift_card_numbers")
    @Expose
    private boolean maskGiftCardNumbers;

    @SerializedName("allow_gift_cards_with_different_price_and_value")
    @Expose
    private boolean allowGiftCardsWithDifferentPriceAndValue;

    @SerializedName("allow_prepaid_cards_with_different_price_and_value")
    @Expose
    private boolean allowPrepaidCardsWithDifferentPriceAndValue;

    @SerializedName("maintain_separate_product_sales")
    @Expose
    private boolean maintainSeparateProductSales;

    @SerializedName("enable_price_adjustment")
    @Expose
    private boolean enablePriceAdjustment;

    @SerializedName("enable_price_increase")
    @Expose
    private boolean enablePriceIncrease;

    /**
     * A numeric seed held as a primitive int; a missing key gives 0.
     */
    @SerializedName("prepaid_number_seed_value")
    @Expose
    private int prepaidNumberSeedValue;

    /**
     * Named like a switch but typed int, so its getter returns a number, for example 1 from
     * {"enable_service_sale_during_billing": 1}, and 0 when the key is missing.
     */
    @SerializedName("enable_service_sale_during_billing")
    @Expose
    private int enableServiceSaleDuringBilling;

    @SerializedName("Allow_giftcard_amount_to_be_refunded_to_same_card")
    @Expose
    private boolean allowGiftcardAmountToBeRefundedToSameCard;

    @SerializedName("Allow_product_refund_by_cash")
    @Expose
    private boolean allowProductRefundByCash;

    @SerializedName("print_item_quantities_on_receipt")
    @Expose
    private boolean printItemQuantitiesOnReceipt;

    @SerializedName("auto_generate_giftcard_number")
    @Expose
    private boolean autoGenerateGiftcardNumber;

    @SerializedName("auto_generate_prepaid_number")
    @Expose
    private boolean autoGeneratePrepaidNumber;

    @SerializedName("enable_rounding")
    @Expose
    private boolean enableRounding;

    @SerializedName("enable_multiple_cash_registers")
    @Expose
    private boolean enableMultipleCashRegisters;

    @SerializedName("Restrict_Voiding_Bill_After_Day_Closure")
    @Expose
    private boolean restrictVoidingBillAfterDayClosure;

    @SerializedName("restrict_txns_if_register_not_closed")
    @Expose
    private boolean restrictTxnsIfRegisterNotClosed;

    @SerializedName("enable_guest_profile_picture")
    @Expose
    private boolean enableGuestProfilePicture;

    @SerializedName("enable_recovery_time_optimization")
    @Expose
    private boolean enableRecoveryTimeOptimization;

    @SerializedName("enforce_sale_by_product_sale")
    @Expose
    private boolean enforceSaleByProductSale;

    @SerializedName("enforce_sale_by_for_gift_card")
    @Expose
    private boolean enforceSaleByForGiftCard;

    @SerializedName("enforce_sale_by_for_prepaid_card")
    @Expose
    private boolean enforceSaleByForPrepaidCard;

    /**
     * The only String field here, so the only one that is null when its key is absent.
     */
    @SerializedName("CashBack_Label")
    @Expose
    private String cashBackLabel;

    @SerializedName("Enable_CashBack")
    @Expose
    private boolean enableCashBack;

    @SerializedName("generate_prepaid_card_on_membership_unfreeze")
    @Expose
    private boolean generatePrepaidCardOnMembershipUnfreeze;



    public boolean isEnableMultipleCashRegisters() {
        return enableMultipleCashRegisters;
    }

    public int getEnableServiceSaleDuringBilling() {
        return enableServiceSaleDuringBilling;
    }

    public boolean isBlockMultipleInvoices() {
        return blockMultipleInvoices;
    }

    public boolean isCanShowEmailField() {
        return canShowEmailField;
    }

    public boolean isEnableGuestProfilePicture() {
        return enableGuestProfilePicture;
    }

    public boolean isEnableRecoveryTimeOptimization() {
        return enableRecoveryTimeOptimization;
    }

    public boolean isExternalGcEnabledOrg() {
        return isExternalGcEnabledOrg;
    }

    public boolean isGeneratePrepaidCardOnMembershipUnfreeze() {
        return generatePrepaidCardOnMembershipUnfreeze;
    }

    public boolean isEnableRounding() {
        return enableRounding;
    }
}
