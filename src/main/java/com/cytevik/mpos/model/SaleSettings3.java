/*
 * Binds the EnableSale JSON flag, false when absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class SaleSettings3 {

    @SerializedName("EnableSale")
    private boolean enableSale;

}
