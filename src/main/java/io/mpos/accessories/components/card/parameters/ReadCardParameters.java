package io.mpos.accessories.components.card.parameters;

/**
 * <p> Parameters that will be passed to the accessory for card
 * reading in the methods that perform card reading. </p>
 */
@SuppressWarnings("WeakerAccess")
public class ReadCardParameters {

    private boolean mShowIdleScreen;

    /**
     * The only public way in is through a Builder, whose defaults decide the values.
     * showIdleScreen is true unless changed.
     */
    public ReadCardParameters(Builder builder) {
        mShowIdleScreen = builder.showIdleScreen;
    }

    public boolean isShowIdleScreen() {
        return mShowIdleScreen;
    }

    /**
     * Builder for the ReadCardParameters
     */
    public static class Builder {

        /**
         * Boolean show or not the idle screen on the card reading operation
         */
        boolean showIdleScreen = true;

        /**
         * Builds the card reading parameters {@link ReadCardParameters}
         *
         * @return read card parameters
         */
        public ReadCardParameters build() {

            // Each build() copies the builder's current value, so changing the builder afterwards
            // does not affect parameters already built.
            return new ReadCardParameters(this);
        }

        /**
         * Shows an idle screen on the card reading operation.
         *
         * @param showIdleScreen value for the idle screen
         * @return this builder instance
         */
        public Builder showIdleScreen(boolean showIdleScreen) {
            this.showIdleScreen = showIdleScreen;
            return this;
        }
    }

    /**
     * An instance made here keeps the Java default of false for mShowIdleScreen, unlike the
     * builder default of true.
     */
    private ReadCardParameters() {
    }

}
