package com.cytevik.mpos.model;

public class TipSettings {

    /**
     * enableSplitTip has no getter; only the tips flag and the suggested tip are readable.
     */
    @he.c_2("EnableSplitTip")
    private boolean enableSplitTip;

    @he.c_2("EnableTips")
    private boolean enableTips;

    @he.c_2("SuggestedTip")
    private DiscountValue suggestedTip;

    @he.c_2("SuggestedTip")
    public DiscountValue getSuggestedTip() {
        return suggestedTip;
    }

    @he.c_2("EnableTips")
    public boolean isEnableTips() {
        return enableTips;
    }
}
