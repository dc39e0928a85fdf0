package com.cytevik.mpos.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackPostRequest {
    /**
     * Stays null until it is set. Gson leaves null fields out unless serializeNulls is enabled.
     */
    @SerializedName("feedback_options")
    @Expose
    private List<FeedbackResponseModelNew> feedbackOptions = null;

    public List<FeedbackResponseModelNew> getFeedbackOptions() {
        return feedbackOptions;
    }

    public void setFeedbackOptions(List<FeedbackResponseModelNew> feedbackOptions) {
        this.feedbackOptions = feedbackOptions;
    }
}
