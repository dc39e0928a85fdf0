package io.mpos.accessories.components.input.parameters;

import io.mpos.transactions.Currency;

import java.math.BigDecimal;

/**
 * Builder for the total-amount variant, where the customer enters the full amount instead of a tip
 * on top. It is reached through AskForTipParameters.Builder.askForTotalAmount.
 */
public class AskForTotalAmountBuilder {

    Currency currency;
    BigDecimal transactionAmount;
    BigDecimal suggestedAmount;
    boolean showAddTipConfirmationScreen;
    boolean showTotalAmountConfirmationScreen;
    Integer integerDigits;
    Integer fractionDigits;
    boolean zeroAmountDefaultsToTransactionAmount;
    BigDecimal maxTipAmount;


    /**
     * Same defaults as the tip builder. In addition, a 0.00 entry does not fall back to the
     * transaction amount unless zeroAmountDefaultsToTransactionAmount(true) is called.
     */
    AskForTotalAmountBuilder(BigDecimal transactionAmount, Currency currency) {
        this.showAddTipConfirmationScreen = true;
        this.showTotalAmountConfirmationScreen = false;
        this.zeroAmountDefaultsToTransactionAmount = false;
        this.transactionAmount = transactionAmount;
        this.currency = currency;
    }

    /**
     * Parameters built here always report isAskForTotalAmount() as true.
     */
    public AskForTipParameters build() {
        return new AskForTipParameters(this);
    }

    /**
     * A customer can add a tip up to this amount on top of the transaction amount.
     * @param maxTipAmount the defined maximum tip amount
     * @return this builder instance
     */
    public AskForTotalAmountBuilder maxTipAmount(BigDecimal maxTipAmount) {
        // Stored and passed on as is, with no check against the transaction amount or suggested
        // amount.
        this.maxTipAmount = maxTipAmount;
        return this;
    }

    /**
     * Defines the number format used on the UI.
     * @param integerDigits to be used on the user interface
     * @param fractionDigits to be used on the user interface
     * @return this builder instance
     */
    public AskForTotalAmountBuilder numberFormat(int integerDigits, int fractionDigits) {
        // Both values are set together; calling this again overwrites both. Until it is called,
        // both remain null.
        this.integerDigits = integerDigits;
        this.fractionDigits = fractionDigits;

        return this;
    }

    /**
     *
     * @param showAddTipConfirmationScreen if set to true (default), the user will see a screen confirming the total amount entered
     * @return this builder instance
     */
    public AskForTotalAmountBuilder showAddTipConfirmationScreen(boolean showAddTipConfirmationScreen) {
        this.showAddTipConfirmationScreen = showAddTipConfirmationScreen;

        return this;
    }

    /**
     * @deprecated this method name is deprecated, please use
     * {@link #showAddTipConfirmationScreen(boolean)} instead
     *
     * @param showConfirmationScreen if set to true (default), the user will see a screen confirming the total amount entered
     * @return this builder instance
     */
    @Deprecated
    public AskForTotalAmountBuilder showConfirmationScreen(boolean showConfirmationScreen) {
        // Deprecated alias that writes the same field as showAddTipConfirmationScreen.
        this.showAddTipConfirmationScreen = showConfirmationScreen;
        return this;
    }

    /**
     * Wether a confirmation screen should be shown at the very end of the tip/total amount entering sequence. Allows the
     * user to review the amounts and choose to start over if necessary.
     *
     * @param showTotalAmountConfirmationScreen if set to true, the user will see a screen confirming the total amount entered
     * @return this builder instance
     */
    public AskForTotalAmountBuilder showTotalAmountConfirmationScreen(boolean showTotalAmountConfirmationScreen) {
        this.showTotalAmountConfirmationScreen = showTotalAmountConfirmationScreen;

        return this;
    }

    /**
     * Suggested tip amount when asking for the tip.
     * @param suggestedAmount the suggested amount
     * @return this builder instance
     */
    public AskForTotalAmountBuilder suggestedAmount(BigDecimal suggestedAmount) {
        this.suggestedAmount = suggestedAmount;
        return this;
    }

    /**
     * Defines whether a 0.00 tip/total amount defaults to the transaction amount.
     *
     * @param setZeroAmountDefaultsToTransactionAmount the 0.00 tip/total amount defaults to the transaction amount
     * @return this builder instance
     */
    public AskForTotalAmountBuilder zeroAmountDefaultsToTransactionAmount(boolean setZeroAmountDefaultsToTransactionAmount) {
        // Only this builder can turn this flag on; the tip builder always yields false.
        this.zeroAmountDefaultsToTransactionAmount = setZeroAmountDefaultsToTransactionAmount;
        return this;
    }

    /**
     * Unreachable from outside; an instance made here would leave every flag false and every
     * amount null.
     */
    private AskForTotalAmountBuilder() {

    }
}
