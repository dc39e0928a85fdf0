/*
 * Gson holder for the "EnableSale" flag and the "PriceAndValue" settings, with no accessors.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class SalePriceConfig {

    @SerializedName("EnableSale")
    private boolean enableSale;

    @SerializedName("PriceAndValue")
    private AuthorizationSettings priceAndValue;

}
