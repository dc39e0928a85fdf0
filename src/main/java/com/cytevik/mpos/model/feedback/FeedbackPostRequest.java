/*
 * Request body that sends a list of FeedbackItem objects under the JSON key feedback_options
 * through Gson.
 */
package com.cytevik.mpos.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import feedback.FeedbackItem;

public class FeedbackPostRequest {
    @SerializedName("feedback_options")
    @Expose
    private List<FeedbackItem> feedbackOptions = null;

    public List<FeedbackItem> getFeedbackOptions() {
        return feedbackOptions;
    }

    public void setFeedbackOptions(List<FeedbackItem> feedbackOptions) {
        this.feedbackOptions = feedbackOptions;
    }
}
