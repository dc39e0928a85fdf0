/*
 * Carries a feedback record to and from JSON through Gson. Each field is tied to a fixed JSON key
 * by @SerializedName, and @Expose marks it for exclusion-aware Gson instances. Getters and setters
 * only store and return values, with no checks or conversion.
 */
package com.cytevik.mpos.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feedback {

    @SerializedName("Comments")
    @Expose
    private String comments;
    /**
     * The four numeric answers are boxed Integers, so a key missing from the JSON stays null
     * instead of becoming 0; unboxing such a value in calling code throws.
     */
    @SerializedName("Feedback1")
    @Expose
    private Integer feedback1;
    @SerializedName("Feedback2")
    @Expose
    private Integer feedback2;
    @SerializedName("Feedback3")
    @Expose
    private Integer feedback3;
    @SerializedName("Feedback4")
    @Expose
    private Integer feedback4;
    /**
     * The yes/no answers are boxed as well, so they have three states: true, false, or null when
     * the key is absent.
     */
    @SerializedName("FeedbackAnswer1")
    @Expose
    private Boolean feedbackAnswer1;
    @SerializedName("FeedbackAnswer2")
    @Expose
    private Boolean feedbackAnswer2;

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public Integer getFeedback1() {
        return feedback1;
    }

    public void setFeedback1(Integer feedback1) {
        this.feedback1 = feedback1;
    }

    public Integer getFeedback2() {
        return feedback2;
    }

    public void setFeedback2(Integer feedback2) {
        this.feedback2 = feedback2;
    }

    public Integer getFeedback3() {
        return feedback3;
    }

    public void setFeedback3(Integer feedback3) {
        this.feedback3 = feedback3;
    }

    public Integer getFeedback4() {
        return feedback4;
    }

    public void setFeedback4(Integer feedback4) {
        this.feedback4 = feedback4;
    }

    public Boolean getFeedbackAnswer1() {
        return feedbackAnswer1;
    }

    public void setFeedbackAnswer1(Boolean feedbackAnswer1) {
        this.feedbackAnswer1 = feedbackAnswer1;
    }

    public Boolean getFeedbackAnswer2() {
        return feedbackAnswer2;
    }

    public void setFeedbackAnswer2(Boolean feedbackAnswer2) {
        this.feedbackAnswer2 = feedbackAnswer2;
    }

    /**
     * Only comments is wrapped in quotes, so a null comment prints as 'null' while null numbers
     * print as bare null.
     */
    @Override
    public String toString() {
        return "Feedback{" +
                "comments='" + comments + '\'' +
                ", feedback1=" + feedback1 +
                ", feedback2=" + feedback2 +
                ", feedback3=" + feedback3 +
                ", feedback4=" + feedback4 +
                ", feedbackAnswer1=" + feedbackAnswer1 +
                ", feedbackAnswer2=" + feedbackAnswer2 +
                '}';
    }
}
