/*
 * Gson target holding one EnableSale flag, which is false when the key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class SaleSettings2 {

    @SerializedName("EnableSale")
    private boolean enableSale;

}
