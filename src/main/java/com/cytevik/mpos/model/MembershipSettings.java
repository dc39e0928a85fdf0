/*
 * Holds the EnableSale flag from JSON; as a primitive boolean it reads false when the key is
 * absent, so a missing setting looks the same as a disabled one.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class MembershipSettings {
    @SerializedName("EnableSale")
    private boolean enableSale;

    @SerializedName("EnableSale")
    public boolean isEnableSale() {
        return enableSale;
    }

    @SerializedName("EnableSale")
    public void setEnableSale(boolean enableSale) {
        this.enableSale = enableSale;
    }
}
