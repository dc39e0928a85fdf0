package app.model.settings;

import com.cytevik.mpos.model.GeoLocation;

import he.c_2;

public class CenterGeofence {

    @c_2("CenterId")
    private String centerId;

    /**
     * This is a boxed Boolean, so an unset value stays null rather than false.
     */
    @c_2("Enable")
    private Boolean enable;

    @c_2("Geofence")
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
