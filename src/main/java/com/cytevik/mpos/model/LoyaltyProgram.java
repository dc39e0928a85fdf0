/*
 * Describes one loyalty program by id and name together with its earned, redeemed and available
 * point totals, as Gson maps them from capitalised JSON keys. The accessors are plain
 * pass-throughs, and toString yields only the program name, which shapes how the object appears
 * wherever it is turned into text.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class LoyaltyProgram {


    @SerializedName("Id")
    private String id;

    @SerializedName("Name")
    private String name;

    /**
     * The three totals are stored independently as sent; nothing here derives available from
     * earned minus redeemed or checks that they agree, and each reads 0 when its key is missing.
     */
    @SerializedName("TotalPointsEarned")
    private int totalPointsEarned;

    @SerializedName("TotalPointsRedeemed")
    private int totalPointsRedeemed;

    @SerializedName("TotalPointsAvailable")
    private int totalPointsAvailable;

    @SerializedName("Id")
    public String getId() {
        return id;
    }

    @SerializedName("Id")
    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("Name")
    public String getName() {
        return name;
    }

    @SerializedName("Name")
    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("TotalPointsEarned")
    public int getTotalPointsEarned() {
        return totalPointsEarned;
    }

    @SerializedName("TotalPointsEarned")
    public void setTotalPointsEarned(int totalPointsEarned) {
        this.totalPointsEarned = totalPointsEarned;
    }

    @SerializedName("TotalPointsRedeemed")
    public int getTotalPointsRedeemed() {
        return totalPointsRedeemed;
    }

    @SerializedName("TotalPointsRedeemed")
    public void setTotalPointsRedeemed(int totalPointsRedeemed) {
        this.totalPointsRedeemed = totalPointsRedeemed;
    }

    @SerializedName("TotalPointsAvailable")
    public int getTotalPointsAvailable() {
        return totalPointsAvailable;
    }

    @SerializedName("TotalPointsAvailable")
    public void setTotalPointsAvailable(int totalPointsAvailable) {
        this.totalPointsAvailable = totalPointsAvailable;
    }

    @Override
    public String toString() {
        return name;
    }
}
