/*
 * Holds ratings kept as strings, a free-text comment, a recommendation flag and a share flag,
 * together with an appointment group id. Callers fill it through the setters and read it through
 * the getters. Gson takes the JSON key for each value from the annotation on its field, and the
 * annotations on the accessors repeat the same keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class Feedback {
    @SerializedName("Ambience")
    private String ambience;

    @SerializedName("AppointmentGroupId")
    private String appointmentGroupId;
    @SerializedName("Cleanliness")
    private String cleanliness;
    @SerializedName("Comments")
    private String comments;
    /**
     * Primitive booleans default to false, so an unset recommendation or share choice is written
     * as false and is never left out.
     */
    @SerializedName("Recommendation")
    private boolean recommendation;
    @SerializedName("Service")
    private String service;
    @SerializedName("ShareFeedback")
    private boolean shareFeedback;
    @SerializedName("Therapist")
    private String therapist;

    /**
     * Ratings are kept as strings, so any range or format check is left to whoever sets them; a
     * string that is never set stays null.
     */
    @SerializedName("Ambience")
    public String getAmbience() {
        return ambience;
    }

    @SerializedName("Cleanliness")
    public String getCleanliness() {
        return cleanliness;
    }

    @SerializedName("Comments")
    public String getComments() {
        return comments;
    }

    @SerializedName("Service")
    public String getService() {
        return service;
    }

    @SerializedName("Therapist")
    public String getTherapist() {
        return therapist;
    }
    @SerializedName("Recommendation")
    public boolean getRecommendation() {
        return recommendation;
    }
    @SerializedName("ShareFeedback")
    public boolean getShareFeedback() {
        return shareFeedback;
    }

    @SerializedName("Ambience")
    public void setAmbience(String ambience) {
        this.ambience = ambience;
    }

    @SerializedName("AppointmentGroupId")
    public void setAppointmentGroupId(String appointmentGroupId) {
        this.appointmentGroupId = appointmentGroupId;
    }

    @SerializedName("Cleanliness")
    public void setCleanliness(String cleanliness) {
        this.cleanliness = cleanliness;
    }

    @SerializedName("Comments")
    public void setComments(String comments) {
        this.comments = comments;
    }

    @SerializedName("Recommendation")
    public void setRecommendation(boolean recommendation) {
        this.recommendation = recommendation;
    }

    @SerializedName("Service")
    public void setService(String service) {
        this.service = service;
    }

    @SerializedName("ShareFeedback")
    public void setShareFeedback(boolean shareFeedback) {
        this.shareFeedback = shareFeedback;
    }

    @SerializedName("Therapist")
    public void setTherapist(String therapist) {
        this.therapist = therapist;
    }

}
