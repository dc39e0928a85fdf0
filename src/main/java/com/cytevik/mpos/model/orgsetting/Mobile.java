/*
 * Holds mobile-related settings that Gson maps from the JSON keys given by @SerializedName, with
 * getters and setters that only pass values through; boxed types leave absent keys as null.
 */
package com.cytevik.mpos.model.orgsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mobile {


    @SerializedName("allow_capturing_employee_signature_in_mobile")
    private Boolean allowCapturingEmployeeSignatureInMobile;
    @SerializedName("disable_employee_checkin_outside_geofence")
    private Boolean disableEmployeeCheckinOutsideGeofence;

    /**
     * This key is PascalCase while the two above are snake_case; Gson matches each one exactly.
     */
    @SerializedName("AllowTrackingConsumables")
    @Expose
    private Boolean allowTrackingConsumables;

    /**
     * Parsed from a nested JSON object into its own type; stays null when the key is absent.
     */
    @SerializedName("BlockAccessOutsideGeofence")
    @Expose
    private BlockAccessOutsideGeofence blockAccessOutsideGeofence;

    public Boolean getAllowCapturingEmployeeSignatureInMobile() {
        return allowCapturingEmployeeSignatureInMobile;
    }

    public void setAllowCapturingEmployeeSignatureInMobile(Boolean allowCapturingEmployeeSignatureInMobile) {
        this.allowCapturingEmployeeSignatureInMobile = allowCapturingEmployeeSignatureInMobile;
    }

    public Boolean getAllowTrackingConsumables() {
        return allowTrackingConsumables;
    }

    public void setAllowTrackingConsumables(Boolean allowTrackingConsumables) {
        this.allowTrackingConsumables = allowTrackingConsumables;
    }

    public BlockAccessOutsideGeofence getBlockAccessOutsideGeofence() {
        return blockAccessOutsideGeofence;
    }

    public void setBlockAccessOutsideGeofence(BlockAccessOutsideGeofence blockAccessOutsideGeofence) {
        this.blockAccessOutsideGeofence = blockAccessOutsideGeofence;
    }

    public Boolean getDisableEmployeeCheckinOutsideGeofence() {
        return disableEmployeeCheckinOutsideGeofence;
    }

    public void setDisableEmployeeCheckinOutsideGeofence(Boolean disableEmployeeCheckinOutsideGeofence) {
        this.disableEmployeeCheckinOutsideGeofence = disableEmployeeCheckinOutsideGeofence;
    }


}
