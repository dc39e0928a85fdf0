/*
 * Splits a guest's point history into earned and redeemed entry lists, which Gson maps from the
 * "earned" and "redeemed" keys.
 */
package com.cytevik.mpos.model.loyalty_points;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Points {

    /**
     * Each list is null, not empty, when its key is missing, so iterating callers need a null
     * check first.
     */
    @SerializedName("earned")
    @Expose
    private List<GuestPointsEarned> pointsEarned;

    @SerializedName("redeemed")
    @Expose
    private List<GuestPointsRedeemed> pointsRedeemed;

    public List<GuestPointsEarned> getPointsEarned() {
        return pointsEarned;
    }

    public void setPointsEarned(List<GuestPointsEarned> pointsEarned) {
        this.pointsEarned = pointsEarned;
    }

    public List<GuestPointsRedeemed> getPointsRedeemed() {
        return pointsRedeemed;
    }

    public void setPointsRedeemed(List<GuestPointsRedeemed> pointsRedeemed) {
        this.pointsRedeemed = pointsRedeemed;
    }
}
