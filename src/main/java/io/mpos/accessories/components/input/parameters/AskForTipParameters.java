package io.mpos.accessories.components.input.parameters;

import io.mpos.transactions.Currency;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Represents the parameters for requesting a tip.
 */
public class AskForTipParameters implements Serializable {

    private Currency currency;
    private BigDecimal transactionAmount;
    private BigDecimal suggestedAmount;
    private boolean showAddTipConfirmationScreen;
    private boolean showTotalAmountConfirmationScreen;
    private Integer integerDigits;
    private Integer fractionDigits;
    private boolean askForTotalAmount;
    private boolean zeroAmountDefaultsToTransactionAmount;
    private BigDecimal maxTipAmount;

    /**
     * Entry point for both variants. The builder chosen fixes askForTotalAmount, and only the
     * total-amount builder can set zeroAmountDefaultsToTransactionAmount.
     */
    public static class Builder {

        /**
         * Builder is used when a tip is needed from user.
         *
         * @param amount               to which the tip will be added
         * @param transactionCurrency  The currency for this transaction
         * @return the builder for further customization.
         */
        public AskForTipAmountBuilder askForTipAmount(BigDecimal amount, Currency transactionCurrency) {
            return new AskForTipAmountBuilder(amount, transactionCurrency);
        }

        /**
         * Builder is used when a total amount needs to be asked from user.
         *
         * @param amount               of the transaction
         * @param transactionCurrency  The currency for this transaction
         * @return the builder for further customization.
         */
        public AskForTotalAmountBuilder askForTotalAmount(BigDecimal amount, Currency transactionCurrency) {
            return new AskForTotalAmountBuilder(amount, transactionCurrency);
        }

    }

    /**
     * Tip variant. zeroAmountDefaultsToTransactionAmount is forced to false because the tip
     * builder offers no way to set it.
     */
    AskForTipParameters(AskForTipAmountBuilder builder) {
        transactionAmount = builder.transactionAmount;
        currency = builder.currency;
        suggestedAmount = builder.suggestedAmount;
        showAddTipConfirmationScreen = builder.showAddTipConfirmationScreen;
        showTotalAmountConfirmationScreen = builder.showTotalAmountConfirmationScreen;
        integerDigits = builder.integerDigits;
        fractionDigits = builder.fractionDigits;
        askForTotalAmount = false;
        zeroAmountDefaultsToTransactionAmount = false;
        maxTipAmount = builder.maxTipAmount;
    }

    /**
     * Total-amount variant. The suggested amount counts as a total rather than an offset, and the
     * zero-amount flag comes from the builder.
     */
    AskForTipParameters(AskForTotalAmountBuilder builder) {
        transactionAmount = builder.transactionAmount;
        currency = builder.currency;
        suggestedAmount = builder.suggestedAmount;
        showAddTipConfirmationScreen = builder.showAddTipConfirmationScreen;
        showTotalAmountConfirmationScreen = builder.showTotalAmountConfirmationScreen;
        integerDigits = builder.integerDigits;
        fractionDigits = builder.fractionDigits;
        askForTotalAmount = true;
        zeroAmountDefaultsToTransactionAmount = builder.zeroAmountDefaultsToTransactionAmount;
        maxTipAmount = builder.maxTipAmount;
    }

    /**
     * Creates a new {@link AskForTipParameters} with parameters copied from the original ones and customized suggestedAmount.
     * @param tipParameters original parameters
     * @param customAmount the suggested amount to use
     */
    public AskForTipParameters(AskForTipParameters tipParameters, BigDecimal customAmount) {
        // Copies every field except suggestedAmount, including the variant flag, so a copy of a
        // total-amount request stays a total-amount request. The BigDecimal values are immutable,
        // so sharing their references cannot change them.
        transactionAmount = tipParameters.transactionAmount;
        currency = tipParameters.currency;
        showAddTipConfirmationScreen = tipParameters.showAddTipConfirmationScreen;
        showTotalAmountConfirmationScreen = tipParameters.showTotalAmountConfirmationScreen;
        integerDigits = tipParameters.integerDigits;
        fractionDigits = tipParameters.fractionDigits;
        askForTotalAmount = tipParameters.askForTotalAmount;
        zeroAmountDefaultsToTransactionAmount = tipParameters.zeroAmountDefaultsToTransactionAmount;
        maxTipAmount = tipParameters.maxTipAmount;
        // A null customAmount leaves the copy with no suggested amount, whatever the original had.
        this.suggestedAmount = customAmount;
    }

    public Currency getCurrency() {
        return currency;
    }

    /**
     * Returns the fraction digits for the UI if specified, otherwise null
     *
     * @return the fractionDigits
     */
    public Integer getFractionDigits() {
        return fractionDigits;
    }

    /**
     * Returns the integer digits for the UI if specified, otherwise null
     *
     * @return the integerDigits
     */
    public Integer getIntegerDigits() {
        return integerDigits;
    }

    /**
     * Null when maxTipAmount was never set on the builder.
     */
    public BigDecimal getMaxTipAmount() {
        return maxTipAmount;
    }

    /**
     * Null unless set through the builder or the copy constructor. For total-amount requests it is
     * a total, not a tip offset.
     */
    public BigDecimal getSuggestedAmount() {
        return suggestedAmount;
    }

    public BigDecimal getTransactionAmount() {
        return transactionAmount;
    }

    /**
     * Indicates that the tip amount should be asked as a total amount, i.e. that the proposed
     * suggested amount is not an offset to the transaction amount. If set to false, we are dealing with a "real" tip amount
     * offset to the base transaction amount.
     *
     * @return whether to ask for the total amount
     */
    public boolean isAskForTotalAmount() {
        return askForTotalAmount;
    }

    /**
     * @return wether a confirmation screen should be displayed
     * at the very end of the amount entering sequence. Allows the
     * user to review the amounts and choose to start over if necessary.
     */
    public boolean isShowAddTipConfirmationScreen() {
        return showAddTipConfirmationScreen;
    }

    /**
     * @deprecated this method name is deprecated, please use
     * {@link #isShowAddTipConfirmationScreen()} instead
     *
     * @return wether a confirmation screen should be displayed
     * at the very end of the amount entering sequence. Allows the
     * user to review the amounts and choose to start over if necessary.
     */
    @Deprecated
    public boolean isShowConfirmationScreen() {
        // Reads the same field as isShowAddTipConfirmationScreen.
        return showAddTipConfirmationScreen;
    }

    /**
     * @return wether a confirmation screen should be displayed
     * at the very end of the tip/total amount entering sequence. Allows the
     * user to review the amounts and choose to start over if necessary.
     */
    public boolean isShowTotalAmountConfirmationScreen() {
        return showTotalAmountConfirmationScreen;
    }

    /**
     * Indicates whether a 0.00 tip/total amount defaults to the transaction amount.
     *
     * @return wether the 0.00 tip/total amount defaults to the transaction amount
     */
    public boolean isZeroAmountDefaultsToTransactionAmount() {
        return zeroAmountDefaultsToTransactionAmount;
    }

}
