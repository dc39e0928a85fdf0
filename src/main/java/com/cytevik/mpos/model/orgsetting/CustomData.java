/*
 * Display labels for custom data, read by Gson from the keys "Service_CustomData_label",
 * "Guest_CustomData_label" and "UnifiedView_label" and returned unchanged by the getters.
 */
package com.cytevik.mpos.model.orgsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomData {
    @SerializedName("Service_CustomData_label")
    @Expose
    private String serviceCustomDataLabel;
    @SerializedName("Guest_CustomData_label")
    @Expose
    private String guestCustomDataLabel;
    @SerializedName("UnifiedView_label")
    @Expose
    private String unifiedViewLabel;

    public String getServiceCustomDataLabel() {
        return serviceCustomDataLabel;
    }

    public void setServiceCustomDataLabel(String serviceCustomDataLabel) {
        this.serviceCustomDataLabel = serviceCustomDataLabel;
    }

    public String getGuestCustomDataLabel() {
        return guestCustomDataLabel;
    }

    public void setGuestCustomDataLabel(String guestCustomDataLabel) {
        this.guestCustomDataLabel = guestCustomDataLabel;
    }

    public String getUnifiedViewLabel() {
        return unifiedViewLabel;
    }

    public void setUnifiedViewLabel(String unifiedViewLabel) {
        this.unifiedViewLabel = unifiedViewLabel;
    }

}
