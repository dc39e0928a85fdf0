package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The point-of-sale features a center has switched on. A missing checkout key stays null.
 */
public class PosFeatures {

    @Expose
    @SerializedName("checkout_enabled")
    private Boolean checkoutEnabled;

    @Expose
    @SerializedName("payment_enabled")
    private boolean paymentEnabled;

    public Boolean getCheckoutEnabled() {
        return checkoutEnabled;
    }

    public boolean isPaymentEnabled() {
        return paymentEnabled;
    }
}
