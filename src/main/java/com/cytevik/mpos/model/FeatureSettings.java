package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureSettings {
    /**
     * Keys are snake_case, and a missing key leaves the feature false.
     */
    @Expose
    @SerializedName("enable_parallel_services")
    private boolean enableParallelServices ;

    @Expose
    @SerializedName("collect_feedback")
    private boolean collectFeedback ;

    public boolean isEnableParallelServices() {
        return enableParallelServices;
    }

    public boolean isCollectFeedback() {
        return collectFeedback;
    }
}
