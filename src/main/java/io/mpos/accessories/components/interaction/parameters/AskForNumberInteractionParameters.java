/*
 * Holds the options for asking the user to enter a number on an accessory, assembled by the nested
 * Builder and fixed into getters by build(). Three constructors choose how the prompt is given: a
 * single prompt with the auxiliary prompt set to InteractionPrompt.EMPTY, a main plus an auxiliary
 * prompt, or an array of prompt indexes with both prompts left null. Every constructor sets
 * showIdleScreen to true. The other options stay null, false or their field default until their
 * setters are called.
 */
package io.mpos.accessories.components.interaction.parameters;

import io.mpos.accessories.components.interaction.InteractionPrompt;
import io.mpos.transactions.Currency;

import java.math.BigDecimal;

public class AskForNumberInteractionParameters {

    private InteractionPrompt mInteractionPrompt;
    private InteractionPrompt mAuxiliaryInteractionPrompt;
    /**
     * Both digit counts stay null unless numberFormat was called on the Builder; once it is, both
     * are set together.
     */
    private Integer mIntegerDigits;
    private Integer mFractionDigits;
    private BigDecimal mDefaultNumber;
    private boolean mAutoConfirm;
    private Currency mCurrency;
    private BigDecimal mAmount;
    private boolean mShowIdleScreen;
    private int[] mPromptIndexes;
    /**
     * Each limit is null unless its own Builder setter was called, and each can be set without the
     * other.
     */
    private Byte mMinimumNumberOfDigits;
    private Byte mMaximumNumberOfDigits;

    private AskForNumberInteractionParameters(Builder builder){
        mInteractionPrompt = builder.interactionPrompt;
        mAuxiliaryInteractionPrompt = builder.auxiliaryInteractionPrompt;
        mIntegerDigits = builder.integerDigits;
        mFractionDigits = builder.fractionDigits;
        mDefaultNumber = builder.defaultNumber;
        mAutoConfirm = builder.autoConfirm;
        mAmount = builder.amount;
        mCurrency = builder.currency;
        mShowIdleScreen = builder.showIdleScreen;
        mPromptIndexes = builder.promptIndexes;
        mMaximumNumberOfDigits = builder.maximumNumberOfDigits;
        mMinimumNumberOfDigits = builder.minimumNumberOfDigits;
    }

    public BigDecimal getAmount() {
        return mAmount;
    }

    public InteractionPrompt getAuxiliaryInteractionPrompt() {
        return mAuxiliaryInteractionPrompt;
    }

    public Currency getCurrency() {
        return mCurrency;
    }

    public BigDecimal getDefaultNumber() {
        return mDefaultNumber;
    }

    public Integer getFractionDigits() {
        return mFractionDigits;
    }

    public Integer getIntegerDigits() {
        return mIntegerDigits;
    }

    public InteractionPrompt getInteractionPrompt() {
        return mInteractionPrompt;
    }

    public Byte getMaximumNumberOfDigits() {
        return mMaximumNumberOfDigits;
    }

    public Byte getMinimumNumberOfDigits() {
        return mMinimumNumberOfDigits;
    }

    public int[] getPromptIndexes() {
        return mPromptIndexes;
    }

    public boolean isAutoConfirm() {
        return mAutoConfirm;
    }

    /**
     * Returns true only when both amount and currency are non-null. The Builder starts currency at
     * Currency.UNKNOWN, so a Builder that never called displayAmountOnTop still gives false
     * because amount is null. Calling displayAmountOnTop(amount, null) also gives false.
     */
    public boolean isDisplayAmount(){
        return mAmount != null && mCurrency != null;
    }

    public boolean isShowIdleScreen() {
        return mShowIdleScreen;
    }

    private AskForNumberInteractionParameters(){}

    public static class Builder{

        InteractionPrompt interactionPrompt;
        InteractionPrompt auxiliaryInteractionPrompt;
        Integer integerDigits;
        Integer fractionDigits;
        BigDecimal defaultNumber;
        boolean autoConfirm;
        /**
         * Starts as Currency.UNKNOWN rather than null, so getCurrency returns UNKNOWN when
         * displayAmountOnTop was never called.
         */
        Currency currency = Currency.UNKNOWN;
        BigDecimal amount;
        boolean showIdleScreen;
        int[] promptIndexes;
        Byte minimumNumberOfDigits;
        Byte maximumNumberOfDigits;

        public Builder(InteractionPrompt interactionPrompt){
            this.interactionPrompt = interactionPrompt;
            this.auxiliaryInteractionPrompt = InteractionPrompt.EMPTY;
            this.showIdleScreen = true;
        }

        public Builder(InteractionPrompt interactionPrompt, InteractionPrompt auxiliaryInteractionPrompt){
            this.interactionPrompt = interactionPrompt;
            this.auxiliaryInteractionPrompt = auxiliaryInteractionPrompt;
            this.showIdleScreen = true;
        }

        /**
         * Leaves interactionPrompt and auxiliaryInteractionPrompt null, so getInteractionPrompt
         * returns null for parameters built this way.
         */
        public Builder(int[] promptIndexes){
            this.promptIndexes = promptIndexes;
            this.showIdleScreen = true;
        }

        public Builder autoConfirm(boolean autoConfirm){
            this.autoConfirm = autoConfirm;
            return this;
        }

        public AskForNumberInteractionParameters build(){
            return new AskForNumberInteractionParameters(this);
        }

        public Builder defaultNumber(BigDecimal defaultNumber){
            this.defaultNumber = defaultNumber;
            return this;
        }

        /**
         * Sets both values that isDisplayAmount checks, in a single call.
         */
        public Builder displayAmountOnTop(BigDecimal amount, Currency currency){
            this.amount = amount;
            this.currency = currency;
            return this;
        }

        public Builder maximumNumberOfDigits(Byte maximumNumberOfDigits){
            this.maximumNumberOfDigits = maximumNumberOfDigits;
            return this;
        }

        public Builder minimumNumberOfDigits(Byte minimumNumberOfDigits){
            this.minimumNumberOfDigits = minimumNumberOfDigits;
            return this;
        }

        /**
         * Autoboxes the ints into the Integer fields, so after this call neither is null; for
         * example, numberFormat(4, 2) stores 4 and 2.
         */
        public Builder numberFormat(int integerDigits, int fractionDigits){
            this.integerDigits = integerDigits;
            this.fractionDigits = fractionDigits;
            return this;
        }

        public Builder showIdleScreen(boolean showIdleScreen){
            this.showIdleScreen = showIdleScreen;
            return this;
        }

    }

}
