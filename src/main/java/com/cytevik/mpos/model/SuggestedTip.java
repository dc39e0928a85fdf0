/*
 * Maps one suggested tip from JSON through Gson: a whole-number Amount plus an IsPercent flag,
 * both primitives that default to 0 and false.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class SuggestedTip {

    /**
     * An int, so a fractional JSON value such as 12.5 makes Gson fail the parse rather than round
     * it.
     */
    @SerializedName("Amount")
    private int amount;

    @SerializedName("IsPercent")
    private boolean isPercent;

    @SerializedName("Amount")
    public int getAmount() {
        return amount;
    }

    @SerializedName("Amount")
    public void setAmount(int amount) {
        this.amount = amount;
    }

    @SerializedName("IsPercent")
    public boolean isIsPercent() {
        return isPercent;
    }

    @SerializedName("IsPercent")
    public void setIsPercent(boolean isPercent) {
        this.isPercent = isPercent;
    }

}
