/*
 * Holds gift-card settings: whether sale is enabled and a PriceAndValue object, read from the
 * EnableSale and PriceAndValue keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class GiftCardSettings {

    @SerializedName("EnableSale")
    private boolean enableSale;

    @SerializedName("PriceAndValue")
    private PriceAndValue priceAndValue;

    @SerializedName("PriceAndValue")
    public PriceAndValue getPriceAndValue() {
        return priceAndValue;
    }

    @SerializedName("PriceAndValue")
    public void setPriceAndValue(PriceAndValue priceAndValue) {
        this.priceAndValue = priceAndValue;
    }

    /**
     * @return The enableSale
     */
    @SerializedName("EnableSale")
    public boolean isEnableSale() {
        return enableSale;
    }

    /**
     * @param enableSale The EnableSale
     */
    @SerializedName("EnableSale")
    public void setEnableSale(boolean enableSale) {
        this.enableSale = enableSale;
    }

}
