/*
 * Gson target for an Error object and the LoyaltyPrograms list of loyalty point summaries.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoyaltyProgramResponse {

    @SerializedName("Error")
    private ApiError error;

    /**
     * Has no initializer, so getLoyaltyPrograms returns null when the reply lacks the
     * LoyaltyPrograms key.
     */
    @SerializedName("LoyaltyPrograms")
    private List<LoyaltyPointsSummary> loyaltyPrograms ;

    @SerializedName("Error")
    public ApiError getError() {
        return error;
    }

    @SerializedName("LoyaltyPrograms")
    public List<LoyaltyPointsSummary> getLoyaltyPrograms() {
        return loyaltyPrograms;
    }
}
