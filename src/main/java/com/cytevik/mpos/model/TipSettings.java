/*
 * Tip configuration read by Gson, with tip and split-tip switches and a suggested tip value; only
 * the tips switch and the suggested tip have getters.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class TipSettings {

    @SerializedName("EnableSplitTip")
    private boolean enableSplitTip;

    @SerializedName("EnableTips")
    private boolean enableTips;

    @SerializedName("SuggestedTip")
    private DiscountValue suggestedTip;

    @SerializedName("SuggestedTip")
    public DiscountValue getSuggestedTip() {
        return suggestedTip;
    }

    @SerializedName("EnableTips")
    public boolean isEnableTips() {
        return enableTips;
    }
}
