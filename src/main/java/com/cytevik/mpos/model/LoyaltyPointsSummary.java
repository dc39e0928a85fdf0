/*
 * Gson target for a loyalty program's point totals, exposing its id, its name and the points
 * available. toString returns the name, so views that display an object through toString show that
 * name.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class LoyaltyPointsSummary {

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    /**
     * Primitive ints, so a missing total reads as 0.
     */
    @SerializedName("TotalPointsAvailable")
    private int totalPointsAvailable;
    @SerializedName("TotalPointsEarned")
    private int totalPointsEarned;
    @SerializedName("TotalPointsRedeemed")
    private int totalPointsRedeemed;

    @SerializedName("Id")
    public String getId() {
        return id;
    }

    @SerializedName("Name")
    public String getName() {
        return name;
    }

    @SerializedName("TotalPointsAvailable")
    public int getTotalPointsAvailable() {
        return totalPointsAvailable;
    }

    @Override
    public String toString() {
        return name;
    }
}
