/*
 * Maps the switches enable_parallel_services and collect_feedback onto Java. A nested pos object,
 * parsed into PosFeatures, holds the checkout and payment switches.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureSettings {
    @Expose
    @SerializedName("enable_parallel_services")
    private boolean enableParallelServices ;

    @Expose
    @SerializedName("collect_feedback")
    private boolean collectFeedback ;

    public boolean isEnableParallelServices() {
        return enableParallelServices;
    }

    public boolean isCollectFeedback() {
        return collectFeedback;
    }

    /**
     * Stays null when the JSON has no pos object, and getPosFeatures then returns null.
     */
    @SerializedName("pos")
    private PosFeatures posFeatures;

    public PosFeatures getPosFeatures() {
        return posFeatures;
    }

    /** The point-of-sale switches of the center: checkout and payment. */
    public static class PosFeatures {

        /**
         * A boxed Boolean, so getCheckoutEnabled returns null when checkout_enabled is absent. The
         * primitive paymentEnabled falls back to false in the same case.
         */
        @SerializedName("checkout_enabled")
        private Boolean checkoutEnabled;

        @SerializedName("payment_enabled")
        private boolean paymentEnabled;

        public Boolean getCheckoutEnabled() {
            return checkoutEnabled;
        }

        public boolean isPaymentEnabled() {
            return paymentEnabled;
        }
    }
}
