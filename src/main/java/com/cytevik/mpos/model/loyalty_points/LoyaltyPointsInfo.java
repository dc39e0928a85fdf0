/*
 * Pairs a guest points id with a points amount, both mapped by Gson from "guest_points_id" and
 * "points".
 */
package com.cytevik.mpos.model.loyalty_points;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyPointsInfo {

    @SerializedName("guest_points_id")
    @Expose
    private String guestPointsId;
    /**
     * Primitive float, so fractional amounts are kept and a missing key reads as 0.
     */
    @SerializedName("points")
    @Expose
    private float points;

    public String getGuestPointsId() {
        return guestPointsId;
    }

    public void setGuestPointsId(String guestPointsId) {
        this.guestPointsId = guestPointsId;
    }

    public float getPoints() {
        return points;
    }

    public void setPoints(float points) {
        this.points = points;
    }

}
