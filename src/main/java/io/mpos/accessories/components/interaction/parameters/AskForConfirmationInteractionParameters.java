/*
 * Holds the options for asking the user to confirm a prompt on an accessory, assembled through the
 * nested Builder. The Builder constructor takes the prompt lines and sets defaults, and the
 * optional setters overwrite them. build() then copies the Builder's current fields into an
 * instance that exposes them only through getters.
 */
package io.mpos.accessories.components.interaction.parameters;

import io.mpos.accessories.components.interaction.ConfirmationKey;

import java.util.EnumSet;

public class AskForConfirmationInteractionParameters {

    private EnumSet<ConfirmationKey> mConfirmationKeys;
    private String[] mPrompt;
    private boolean mCenterText;
    private boolean mShowIdleScreen;

    private AskForConfirmationInteractionParameters(Builder builder){
        this.mPrompt = builder.prompt;
        this.mCenterText = builder.centerText;
        this.mShowIdleScreen = builder.showIdleScreen;
        this.mConfirmationKeys = builder.confirmationKeys;
    }

    public EnumSet<ConfirmationKey> getConfirmationKeys() {
        return mConfirmationKeys;
    }

    public String[] getPrompt() {
        return mPrompt;
    }

    public boolean isCenterText() {
        return mCenterText;
    }

    public boolean isShowIdleScreen() {
        return mShowIdleScreen;
    }

    private AskForConfirmationInteractionParameters(){}

    public static class Builder{

        String[] prompt;
        EnumSet<ConfirmationKey> confirmationKeys;
        boolean centerText;
        boolean showIdleScreen;

        /**
         * Defaults are showIdleScreen true, OK and CANCEL as the offered keys, and centerText
         * false from the field's default value.
         */
        public Builder(String[] prompt){
            this.prompt = prompt;
            this.showIdleScreen = true;
            this.confirmationKeys = EnumSet.of(ConfirmationKey.OK, ConfirmationKey.CANCEL);
        }

        /**
         * Each call makes a new instance from the Builder's current fields, so one Builder can
         * produce several variants if setters are called between builds.
         */
        public AskForConfirmationInteractionParameters build(){
            return new AskForConfirmationInteractionParameters(this);
        }

        public Builder centerText(boolean centerText){
            this.centerText = centerText;
            return this;
        }

        /**
         * Replaces the default OK/CANCEL set entirely rather than adding to it, and stores the
         * given reference as is.
         */
        public Builder confirmationKeys(EnumSet<ConfirmationKey> confirmationKeys){
            this.confirmationKeys = confirmationKeys;
            return this;
        }

        public Builder showIdleScreen(boolean showIdleScreen){
            this.showIdleScreen = showIdleScreen;
            return this;
        }

    }

}
