/*
 * Holds a center id, an enable flag and a geofence location under the Gson JSON keys CenterId,
 * Enable and Geofence; this class only sets values and never reads them back.
 */
package app.model.settings;

import com.cytevik.mpos.model.GeoLocation;

import com.google.gson.annotations.SerializedName;

public class CenterGeofence {

    @SerializedName("CenterId")
    private String centerId;

    @SerializedName("Enable")
    private Boolean enable;

    @SerializedName("Geofence")
    private GeoLocation geofence;

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setGeofence(GeoLocation geofence) {
        this.geofence = geofence;
    }
}
