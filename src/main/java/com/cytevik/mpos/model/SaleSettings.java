/*
 * Holds a sale-enable flag and nested AuthorizationSettings read from EnableSale and
 * PriceAndValue.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class SaleSettings {
    @SerializedName("EnableSale")
    private boolean enableSale;
    @SerializedName("PriceAndValue")
    private AuthorizationSettings priceAndValue;
}
