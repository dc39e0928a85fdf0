/*
 * Display label strings for custom data on services and guests and for a unified view, read by
 * Gson from capitalised keys that must match exactly; each is null when its key is missing.
 */
package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomDataLabels {

    @SerializedName("Service_CustomData_label")
    @Expose
    private String serviceCustomDataLabel;

    @SerializedName("Guest_CustomData_label")
    @Expose
    private String guestCustomDataLabel;

    @SerializedName("UnifiedView_label")
    @Expose
    private String unifiedViewLabel;

    public String getGuestCustomDataLabel() {
        return guestCustomDataLabel;
    }

    public String getServiceCustomDataLabel() {
        return serviceCustomDataLabel;
    }
}
