/*
 * Collects feedback for one appointment group: free-text comments, four ratings held as strings,
 * and two yes/no choices. Gson serializes it under the capitalized keys in the field annotations.
 * Callers fill it through the setters before it is sent, and nothing here checks that any field
 * has been set.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class ServiceFeedbackRequest {

    /**
     * Under Gson's default settings, with serializeNulls off, null String fields are left out of
     * the JSON, so an unset id, comment or rating is omitted rather than sent as null.
     */
    @SerializedName("AppointmentGroupId")
    private String appointmentGroupId;

    @SerializedName("Comments")
    private String comments;

    /**
     * The four rating fields are free strings, with no range or format enforced here, so whatever
     * value the caller sets is sent as is.
     */
    @SerializedName("Service")
    private String service;

    @SerializedName("Ambience")
    private String ambience;

    @SerializedName("Cleanliness")
    private String cleanliness;

    @SerializedName("Therapist")
    private String therapist;

    /**
     * Both flags are primitives, so if the caller never sets them they are sent as false rather
     * than omitted.
     */
    @SerializedName("Recommendation")
    private boolean recommendation;

    @SerializedName("ShareFeedback")
    private boolean shareFeedback;

    @SerializedName("AppointmentGroupId")
    public String getAppointmentGroupId() {
        return appointmentGroupId;
    }

    @SerializedName("AppointmentGroupId")
    public void setAppointmentGroupId(String appointmentGroupId) {
        this.appointmentGroupId = appointmentGroupId;
    }

    @SerializedName("Comments")
    public String getComments() {
        return comments;
    }

    @SerializedName("Comments")
    public void setComments(String comments) {
        this.comments = comments;
    }

    @SerializedName("Service")
    public String getService() {
        return service;
    }

    @SerializedName("Service")
    public void setService(String service) {
        this.service = service;
    }

    @SerializedName("Ambience")
    public String getAmbience() {
        return ambience;
    }

    @SerializedName("Ambience")
    public void setAmbience(String ambience) {
        this.ambience = ambience;
    }

    @SerializedName("Cleanliness")
    public String getCleanliness() {
        return cleanliness;
    }

    @SerializedName("Cleanliness")
    public void setCleanliness(String cleanliness) {
        this.cleanliness = cleanliness;
    }

    @SerializedName("Therapist")
    public String getTherapist() {
        return therapist;
    }

    @SerializedName("Therapist")
    public void setTherapist(String therapist) {
        this.therapist = therapist;
    }

    @SerializedName("Recommendation")
    public boolean isRecommendation() {
        return recommendation;
    }

    @SerializedName("Recommendation")
    public void setRecommendation(boolean recommendation) {
        this.recommendation = recommendation;
    }

    @SerializedName("ShareFeedback")
    public boolean isShareFeedback() {
        return shareFeedback;
    }

    @SerializedName("ShareFeedback")
    public void setShareFeedback(boolean shareFeedback) {
        this.shareFeedback = shareFeedback;
    }

}
