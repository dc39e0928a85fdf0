/*
 * Gson model for points earned in one event: a float amount, the action that earned them and a
 * tier name, each stored as received. Unlike GuestLoyaltyPoints, it does not implement Parcelable.
 */
package com.cytevik.mpos.model.loyalty_points;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestPointsEarned {

    /**
     * A float, so a missing key leaves 0 and fractional points are kept.
     */
    @Expose
    @SerializedName("points")
    private float points;

    @Expose
    @SerializedName("action")
    private String action;

    @Expose
    @SerializedName("tier")
    private String tier;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public float getPoints() {
        return points;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    public String getTier() {
        return tier;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }
}
