/*
 * Wraps the LpTiers list from a JSON response; @Expose matters only to a Gson built to exclude
 * unexposed fields, and the list stays null when the key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LpTierModel {
    @SerializedName("LpTiers")
    @Expose
    private List<LpTier> lpTiers = null;

    public List<LpTier> getLpTiers() {
        return lpTiers;
    }

    public void setLpTiers(List<LpTier> lpTiers) {
        this.lpTiers = lpTiers;
    }
}
