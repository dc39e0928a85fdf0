/*
 * Holds the reply to a geofence setup call as Gson fills it: the resulting enabled state, the
 * center identifier, the stored Geofence and an Error object.
 */
package com.cytevik.mpos.model.geofence;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.Geofence;

public class SetupGeofenceResponse {
    @SerializedName("IsEnabled")
    private Boolean isEnabled;
    @SerializedName("CenterId")
    private String centerId;
    @SerializedName("Geofence")
    private Geofence geofence;
    /**
     * Gson fills this from the "Error" key, and it stays null when the reply has no such key.
     */
    @SerializedName("Error")
    private com.cytevik.mpos.model.Error error;

    /**
     * Returns the boxed value as set. A key missing from the JSON leaves it null, so unboxing it
     * directly in a condition throws NullPointerException.
     */
    public Boolean isEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public Geofence getGeofence() {
        return geofence;
    }

    public void setGeofence(Geofence geofence) {
        this.geofence = geofence;
    }

    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    public void setError(com.cytevik.mpos.model.Error error) {
        this.error = error;
    }
}
