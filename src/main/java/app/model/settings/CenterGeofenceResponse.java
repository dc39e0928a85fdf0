/*
 * Holds a center's geofence reply as Gson fills it from the keys CenterId, IsEnabled, Geofence and
 * Error; callers read the error, the geofence and the flag, and centerId has no getter.
 */
package app.model.settings;

import com.cytevik.mpos.model.GeoLocation;
import com.cytevik.mpos.model.ServiceError;

import com.google.gson.annotations.SerializedName;

public class CenterGeofenceResponse {

    @SerializedName("CenterId")
    private String centerId;

    /**
     * Boxed, so a reply without IsEnabled leaves this null, and unboxing the getter's result would
     * then throw.
     */
    @SerializedName("IsEnabled")
    private Boolean isEnabled;

    @SerializedName("Geofence")
    private GeoLocation geofence;

    @SerializedName("Error")
    private ServiceError error;

    public ServiceError getError() {
        return error;
    }

    public GeoLocation getGeofence() {
        return geofence;
    }

    public Boolean getIsEnabled() {
        return isEnabled;
    }
}
