/*
 * Holds prepaid card sale settings: a nested PriceAndValue object carrying two rules and an
 * EnableSale flag, both filled by Gson from the annotated keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class PrepaidCardSettings {

    @SerializedName("PriceAndValue")
    private PriceAndValue priceAndValue;
    @SerializedName("EnableSale")
    private boolean enableSale;

    /**
     * 
     * @return
     *     The priceAndValue
     */
    @SerializedName("PriceAndValue")
    public PriceAndValue getPriceAndValue() {
        return priceAndValue;
    }

    /**
     * 
     * @param priceAndValue
     *     The PriceAndValue
     */
    @SerializedName("PriceAndValue")
    public void setPriceAndValue(PriceAndValue priceAndValue) {
        this.priceAndValue = priceAndValue;
    }

    /**
     * 
     * @return
     *     The enableSale
     */
    @SerializedName("EnableSale")
    public boolean isEnableSale() {
        return enableSale;
    }

    /**
     * 
     * @param enableSale
     *     The EnableSale
     */
    @SerializedName("EnableSale")
    public void setEnableSale(boolean enableSale) {
        this.enableSale = enableSale;
    }

}
