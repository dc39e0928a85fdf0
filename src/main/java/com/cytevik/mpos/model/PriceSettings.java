/*
 * Holds two integer pricing settings read from the JSON keys Rounding and RoundingDecimals; each
 * stays 0 when its key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class PriceSettings {
    /**
     * Gson binds fields, so this annotation, not the ones on the accessors, fixes the key.
     */
    @SerializedName("Rounding")
    private int rounding;

    @SerializedName("RoundingDecimals")
    private int roundingDecimals;

    public int getRoundingDecimals() {
        return roundingDecimals;
    }

    public void setRoundingDecimals(int roundingDecimals) {
        this.roundingDecimals = roundingDecimals;
    }

    @SerializedName("Rounding")
    public int getRounding() {
        return rounding;
    }

    @SerializedName("Rounding")
    public void setRounding(int rounding) {
        this.rounding = rounding;
    }

}
