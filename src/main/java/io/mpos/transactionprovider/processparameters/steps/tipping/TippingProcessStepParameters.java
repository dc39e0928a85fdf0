/*
 * Holds the settings for a tipping step, filled in by one of two package-visible constructors
 * chosen by the type of builder passed in. The public Builder is only an entry point:
 * askForTipAmount() or askForTotalAmount() returns the matching sub-builder, whose build
 * presumably calls the constructor for its own type. The tip-amount path copies every setting
 * except zeroAmountDefaultsToTransactionAmount and leaves askForTotalAmount false. The
 * total-amount path sets askForTotalAmount to true and also copies the zero-amount flag. Every
 * field is set only in a constructor and read through getters, so an instance does not change
 * after it is built.
 */
package io.mpos.transactionprovider.processparameters.steps.tipping;

import io.mpos.transactionprovider.processparameters.steps.ProcessStepParameters;
import io.mpos.transactionprovider.processparameters.steps.ProcessStepParametersType;

import java.math.BigDecimal;

public class TippingProcessStepParameters implements ProcessStepParameters {
    /**
     * Boxed Integer, so it stays null when the builder supplies none, which differs from a zero
     * digit count.
     */
    private Integer integerDigits;
    private Integer fractionDigits;
    private BigDecimal maxTipAmount;
    private BigDecimal suggestedAmount;
    private boolean zeroAmountDefaultsToTransactionAmount;
    
    /**
     * Only the total-amount constructor sets this to true, so it tells which builder produced the
     * instance.
     */
    private boolean askForTotalAmount = false;
    private boolean showAddTipConfirmationScreen;

    private boolean showTotalAmountConfirmationScreen;

    private TippingProcessStepParameters() {}

    /**
     * zeroAmountDefaultsToTransactionAmount is not copied here, so a tip-amount step always
     * reports false for it.
     */
    TippingProcessStepParameters(AskForTipAmountStepParametersBuilder builder) {
        this.suggestedAmount = builder.suggestedAmount;
        this.showAddTipConfirmationScreen = builder.showAddTipConfirmationScreen;
        this.showTotalAmountConfirmationScreen = builder.showTotalAmountConfirmationScreen;
        this.integerDigits = builder.integerDigits;
        this.fractionDigits = builder.fractionDigits;
        this.maxTipAmount = builder.maxTipAmount;
    }

    TippingProcessStepParameters(AskForTotalAmountStepParametersBuilder builder) {
        this.askForTotalAmount = true;
        this.suggestedAmount = builder.suggestedAmount;
        this.showAddTipConfirmationScreen = builder.showAddTipConfirmationScreen;
        this.showTotalAmountConfirmationScreen = builder.showTotalAmountConfirmationScreen;
        this.zeroAmountDefaultsToTransactionAmount = builder.zeroAmountDefaultsToTransactionAmount;
        this.integerDigits = builder.integerDigits;
        this.fractionDigits = builder.fractionDigits;
        this.maxTipAmount = builder.maxTipAmount;
    }

    public Integer getFractionDigits() {
        return fractionDigits;
    }

    public Integer getIntegerDigits() {
        return integerDigits;
    }

    public BigDecimal getMaxTipAmount() {
        return maxTipAmount;
    }

    public BigDecimal getSuggestedAmount() {
        return suggestedAmount;
    }

    @Override
    public ProcessStepParametersType getType() {
        return ProcessStepParametersType.TIPPING;
    }

    public boolean isAskForTotalAmount() {
        return askForTotalAmount;
    }

    public boolean isShowAddTipConfirmationScreen() {
        return showAddTipConfirmationScreen;
    }

    /**
     * Returns the same field as isShowAddTipConfirmationScreen, so both getters always agree.
     */
    @Deprecated
    public boolean isShowConfirmationScreen() {
        return showAddTipConfirmationScreen;
    }

    public boolean isShowTotalAmountConfirmationScreen() {
        return showTotalAmountConfirmationScreen;
    }

    public boolean isZeroAmountDefaultsToTransactionAmount() {
        return zeroAmountDefaultsToTransactionAmount;
    }

    public static class Builder {
        public AskForTipAmountStepParametersBuilder askForTipAmount() {
            return new AskForTipAmountStepParametersBuilder();
        }

        public AskForTotalAmountStepParametersBuilder askForTotalAmount() {
            return new AskForTotalAmountStepParametersBuilder();
        }
    }
}
