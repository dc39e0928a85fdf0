/*
 * Carries the body of a geofence setup call: a center identifier, an on/off flag and the Geofence
 * to apply. Gson maps each field to the capitalised JSON key named in its annotation.
 */
package com.cytevik.mpos.model.geofence;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.Geofence;

public class SetupGeofenceRequest {
    @SerializedName("CenterId")
    private String centerId;
    /**
     * This flag is boxed, so it can stay null. Gson by default leaves null fields out of the JSON,
     * so an unset flag is omitted rather than sent as false.
     */
    @SerializedName("Enable")
    private Boolean enable;
    @SerializedName("Geofence")
    private Geofence geofence;

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Geofence getGeofence() {
        return geofence;
    }

    public void setGeofence(Geofence geofence) {
        this.geofence = geofence;
    }
}
