/*
 * Holds the minimum loyalty points needed before redemption, read by Gson from
 * MinPointsForRedemption; as a primitive int it reads 0 when the key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class LoyaltyPointsSettings {


    @SerializedName("MinPointsForRedemption")
    private int minPointsForRedemption;

    @SerializedName("MinPointsForRedemption")
    public int getMinPointsForRedemption() {
        return minPointsForRedemption;
    }

    @SerializedName("MinPointsForRedemption")
    public void setMinPointsForRedemption(int minPointsForRedemption) {
        this.minPointsForRedemption = minPointsForRedemption;
    }

}
