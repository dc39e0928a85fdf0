package app.model.settings;

import com.cytevik.mpos.model.GeoLocation;
import com.cytevik.mpos.model.ServiceError;

import he.c_2;

public class CenterGeofenceResponse {

    @c_2("CenterId")
    private String centerId;

    @c_2("IsEnabled")
    private Boolean isEnabled;

    @c_2("Geofence")
    private GeoLocation geofence;

    @c_2("Error")
    private ServiceError error;

    public ServiceError getError() {
        return error;
    }

    public GeoLocation getGeofence() {
        return geofence;
    }

    /**
     * This returns null when the flag is absent from the reply, and unboxing it directly would
     * throw.
     */
    public Boolean getIsEnabled() {
        return isEnabled;
    }
}
