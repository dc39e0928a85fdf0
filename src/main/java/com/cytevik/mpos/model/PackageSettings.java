/*
 * Holds one setting, whether package sales are enabled, read by Gson from the "EnableSale" key; it
 * stays false when the key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class PackageSettings {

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
