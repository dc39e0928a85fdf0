/*
 * Gson model for organization flags such as inactivity logout, geofence check-in rules, signature
 * capture and consumable tracking. Every field is boxed, so a key absent from the JSON leaves null
 * rather than false or 0, and callers of the getters must handle null.
 */
package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class which holds other organization settings.
 */
@SuppressWarnings("unused")
public class OrgSettings2 {

    @SerializedName("logout_users_after")
    private Integer logoutUsersAfter;

    @SerializedName("disable_employee_checkin_outside_geofence")
    private Boolean disableEmployeeCheckinOutsideGeofence;

    @SerializedName("enable_myzen_banner_in_ZMA")
    private Boolean enableMyZenBannerInZma;

    @SerializedName("allow_automatic_logout_inactive_users")
    private Boolean allowAutomaticLogoutInactiveUsers;

    @SerializedName("allow_capturing_employee_signature_in_mobile")
    private Boolean allowCapturingEmployeeSignatureInMobile;


    @Expose
    @SerializedName("BlockAccessOutsideGeofence")
    private AccessBlockSettings blockAccessOutsideGeofence;


    @Expose
    @SerializedName("AllowTrackingConsumables")
    private Boolean allowTrackingConsumables;

    public Boolean getAllowAutomaticLogoutInactiveUsers() {
        return allowAutomaticLogoutInactiveUsers;
    }


    public Boolean getAllowCapturingEmployeeSignatureInMobile() {
        return allowCapturingEmployeeSignatureInMobile;
    }

    public Boolean getAllowTrackingConsumables() {
        return allowTrackingConsumables;
    }

    public Boolean getDisableEmployeeCheckinOutsideGeofence() {
        return disableEmployeeCheckinOutsideGeofence;
    }

    public Boolean getEnableMyZenBannerInZma() {
        return enableMyZenBannerInZma;
    }

    public Integer getLogoutUsersAfter() {
        return logoutUsersAfter;
    }

}
