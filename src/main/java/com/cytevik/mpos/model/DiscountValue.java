/*
 * Pairs a discount amount with a flag that tells whether the amount is a percentage. Both are read
 * from JSON and default to 0.0 and false when their keys are absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class DiscountValue {
    @SerializedName("IsPercent")
    private boolean isPercent;
    @SerializedName("Amount")
    private double amount;

    public DiscountValue() {

    }

    @SerializedName("Amount")
    public double getAmount() {
        return amount;
    }

    @SerializedName("IsPercent")
    public boolean isPercent() {
        return isPercent;
    }
}
