/*
 * Represents a loyalty-points reply: the loyalty programs found, under LoyaltyPrograms, and an
 * error object, both read by Gson from the annotated fields.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLoyaltyPointsResponse {

    @SerializedName("LoyaltyPrograms")
    private List<LoyaltyProgram> loyaltyPrograms = null;
    @SerializedName("Error")
    private Error error;

    @SerializedName("LoyaltyPrograms")
    public List<LoyaltyProgram> getLoyaltyPrograms() {
        return loyaltyPrograms;
    }

    @SerializedName("LoyaltyPrograms")
    public void setLoyaltyPrograms(List<LoyaltyProgram> loyaltyPrograms) {
        this.loyaltyPrograms = loyaltyPrograms;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

}
