/*
 * Gson target wrapping the loyalty tiers under LpTiers, and getLpTiers returns null if that key is
 * absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoyaltyTiersResponse {

    @Expose
    @SerializedName("LpTiers")
    private List<LoyaltyTier> lpTiers = null;

    public List<LoyaltyTier> getLpTiers() {
        return lpTiers;
    }
}
