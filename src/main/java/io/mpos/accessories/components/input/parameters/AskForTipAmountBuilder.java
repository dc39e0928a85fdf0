package io.mpos.accessories.components.input.parameters;

import io.mpos.transactions.Currency;

import java.math.BigDecimal;

/**
 * Builder for the tip variant, where the entered amount is added on top of the transaction amount.
 * It is reached through AskForTipParameters.Builder.askForTipAmount because the constructor is
 * package-private.
 */
public class AskForTipAmountBuilder {

    Currency currency;
    BigDecimal transactionAmount;
    BigDecimal suggestedAmount;
    boolean showAddTipConfirmationScreen;
    boolean showTotalAmountConfirmationScreen;
    Integer integerDigits;
    Integer fractionDigits;
    BigDecimal maxTipAmount;

    /**
     * Defaults: the add-tip confirmation is shown, the total confirmation is not. Suggested
     * amount, number format and max tip stay null until set.
     */
    AskForTipAmountBuilder(BigDecimal transactionAmount, Currency currency) {
        this.showAddTipConfirmationScreen = true;
        this.showTotalAmountConfirmationScreen = false;
        this.transactionAmount = transactionAmount;
        this.currency = currency;
    }

    /**
     * Parameters from this builder always have askForTotalAmount and
     * zeroAmountDefaultsToTransactionAmount set to false.
     */
    public AskForTipParameters build() {
        return new AskForTipParameters(this);
    }

    /**
     * A customer can add a tip up to this amount on top of the transaction amount.
     * @param maxTipAmount the defined maximum tip amount
     * @return this builder instance
     */
    public AskForTipAmountBuilder maxTipAmount(BigDecimal maxTipAmount) {
        this.maxTipAmount = maxTipAmount;
        return this;
    }

    /**
     * Defines the number format used on the UI.
     * @param integerDigits to be used on the user interface
     * @param fractionDigits to be used on the user interface
     * @return this builder instance
     */
    public AskForTipAmountBuilder numberFormat(int integerDigits, int fractionDigits) {
        // The digits are stored boxed. Until this is called both stay null, which the parameter
        // getters report as "not specified".
        this.integerDigits = integerDigits;
        this.fractionDigits = fractionDigits;

        return this;
    }

    /**
     *
     * @param showAddTipConfirmationScreen if set to true (default), the user will see a screen confirming the total amount entered
     * @return this builder instance
     */
    public AskForTipAmountBuilder showAddTipConfirmationScreen(boolean showAddTipConfirmationScreen) {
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
    public AskForTipAmountBuilder showConfirmationScreen(boolean showConfirmationScreen) {
        // This deprecated name writes the same field as showAddTipConfirmationScreen, so whichever
        // call comes last wins.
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
    public AskForTipAmountBuilder showTotalAmountConfirmationScreen(boolean showTotalAmountConfirmationScreen) {
        this.showTotalAmountConfirmationScreen = showTotalAmountConfirmationScreen;

        return this;
    }

    /**
     * Suggested tip amount when asking for the tip.
     * @param suggestedAmount the suggested amount
     * @return this builder instance
     */
    public AskForTipAmountBuilder suggestedAmount(BigDecimal suggestedAmount) {
        this.suggestedAmount = suggestedAmount;
        return this;
    }

    /**
     * Unreachable from outside; an instance made here would have false for both confirmation
     * flags.
     */
    private AskForTipAmountBuilder() {

    }
}
