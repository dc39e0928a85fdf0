/*
 * Holds app-wide settings decoded by Gson: update prompts, informational links, a support phone
 * number, two tracking switches with an endpoint, and a list of announcement strings. Each field
 * maps one JSON key through its annotation, and the accessors only read or write that field. Two
 * extra getters return existing fields under shorter names. Nothing is validated, so any string
 * field is null when its key is missing.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppSettingsResponse {

    /**
     * This flag and the other booleans default to false when the response lacks their key, since
     * Gson leaves primitive fields at their initial value.
     */
    @SerializedName("AppRequiresUpdate")
    private boolean AppRequiresUpdate;


    @SerializedName("AppForceUpdate")
    private boolean AppForceUpdate;

    @SerializedName("AppUpdateMessage")
    private String AppUpdateMessage;

    @SerializedName("AboutUsUrl")
    private String AboutUsUrl;

    @SerializedName("PrivacyPolicyUrl")
    private String PrivacyPolicyUrl;

    @SerializedName("TermsAndConditionsUrl")
    private String TermsAndConditionsUrl;

    @SerializedName("CallSupportPhone")
    private String CallSupportPhone;

    /**
     * The JSON key and the field name differ, so the field can be renamed freely but the annotated
     * key must stay as written.
     */
    @SerializedName("ZntEventTrackerEnabledForMobile")
    private boolean isEventTrackerEnabledforMobile;

    @SerializedName("MixPanelEnabled")
    private boolean isMixPanelEnabled;

    public boolean isMixPanelEnabled() {
        return isMixPanelEnabled;
    }

    public void setMixPanelEnabled(boolean mixPanelEnabled) {
        isMixPanelEnabled = mixPanelEnabled;
    }

    @SerializedName("ZntEventTrackerEndpoint")
    private String eventTrackerEndPoint;

    /**
     * Starts as an empty list, so a response without this key leaves it empty rather than null. An
     * explicit JSON null or setAnnouncements(null) can still make it null.
     */
    @SerializedName("Announcements")
    private List<String> Announcements = new ArrayList<>();

    public boolean isEventTrackerEnabledforMobile() {
        return isEventTrackerEnabledforMobile;
    }

    public void setEventTrackerEnabledforMobile(boolean eventTrackerEnabledforMobile) {
        isEventTrackerEnabledforMobile = eventTrackerEnabledforMobile;
    }

    public String getEventTrackerEndPoint() {
        return eventTrackerEndPoint;
    }

    public void setEventTrackerEndPoint(String eventTrackerEndPoint) {
        this.eventTrackerEndPoint = eventTrackerEndPoint;
    }

    public boolean isAppRequiresUpdate() {
        return AppRequiresUpdate;
    }

    public void setAppRequiresUpdate(boolean appRequiresUpdate) {
        AppRequiresUpdate = appRequiresUpdate;
    }

    public boolean isAppForceUpdate() {
        return AppForceUpdate;
    }

    public void setAppForceUpdate(boolean appForceUpdate) {
        AppForceUpdate = appForceUpdate;
    }

    public String getAppUpdateMessage() {
        return AppUpdateMessage;
    }

    public void setAppUpdateMessage(String appUpdateMessage) {
        AppUpdateMessage = appUpdateMessage;
    }

    public String getAboutUsUrl() {
        return AboutUsUrl;
    }

    public void setAboutUsUrl(String aboutUsUrl) {
        AboutUsUrl = aboutUsUrl;
    }

    public String getPrivacyPolicyUrl() {
        return PrivacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        PrivacyPolicyUrl = privacyPolicyUrl;
    }

    public String getTermsAndConditionsUrl() {
        return TermsAndConditionsUrl;
    }

    public void setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        TermsAndConditionsUrl = termsAndConditionsUrl;
    }

    public String getCallSupportPhone() {
        return CallSupportPhone;
    }

    public void setCallSupportPhone(String callSupportPhone) {
        CallSupportPhone = callSupportPhone;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that changes it changes this
     * object.
     */
    public List<String> getAnnouncements() {
        return Announcements;
    }

    public void setAnnouncements(List<String> announcements) {
        Announcements = announcements;
    }

    /**
     * Reads the same field as getTermsAndConditionsUrl.
     */
    public String getTermsUrl() {
        return TermsAndConditionsUrl;
    }

    /**
     * Reads the same field as getEventTrackerEndPoint.
     */
    public String getEventTrackerUrl() {
        return eventTrackerEndPoint;
    }
}
