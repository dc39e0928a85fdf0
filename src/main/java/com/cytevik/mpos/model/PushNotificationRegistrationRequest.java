/*
 * Request body that registers a device for push notifications: app identity and version, device
 * and OS details, and a notification id. It is built by setting each field before serialization;
 * the int fields default to 0 and the String fields to null. Gson leaves null strings out of its
 * output unless it is configured to serialize nulls.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class PushNotificationRegistrationRequest {
    /**
     * Integer code; sent as 0 if never set, since an int cannot be absent.
     */
    @SerializedName("AppId")
    private int appId;
    /**
     * Version code and version number are kept as separate strings and sent under separate keys.
     */
    @SerializedName("AppVersionCode")
    private String appVersionCode;
    @SerializedName("AppVersionNumber")
    private String appVersionNumber;
    /**
     * Null when unset; Gson's default output then omits the DeviceId key.
     */
    @SerializedName("DeviceId")
    private String deviceId;
    @SerializedName("DeviceLocale")
    private String deviceLocale;
    @SerializedName("DeviceModel")
    private String deviceModel;
    /**
     * Numeric code, 0 until set.
     */
    @SerializedName("DeviceType")
    private int deviceType;
    /**
     * Sent as given; this class does not check it for null or empty.
     */
    @SerializedName("NotificationId")
    private String notificationId;
    /**
     * Numeric OS code, paired with the OsVersion string; both are set independently, so one may be
     * present without the other.
     */
    @SerializedName("OsType")
    private int osType;
    @SerializedName("OsVersion")
    private String osVersion;

    @SerializedName("AppId")
    public int getAppId() {
        return appId;
    }

    @SerializedName("AppId")
    public void setAppId(int appId) {
        this.appId = appId;
    }

    @SerializedName("AppVersionCode")
    public String getAppVersionCode() {
        return appVersionCode;
    }

    @SerializedName("AppVersionCode")
    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    @SerializedName("AppVersionNumber")
    public String getAppVersionNumber() {
        return appVersionNumber;
    }

    @SerializedName("AppVersionNumber")
    public void setAppVersionNumber(String appVersionNumber) {
        this.appVersionNumber = appVersionNumber;
    }

    @SerializedName("DeviceLocale")
    public String getDeviceLocale() {
        return deviceLocale;
    }

    @SerializedName("DeviceLocale")
    public void setDeviceLocale(String deviceLocale) {
        this.deviceLocale = deviceLocale;
    }

    @SerializedName("DeviceId")
    public String getDeviceId() {
        return deviceId;
    }

    @SerializedName("DeviceId")
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @SerializedName("DeviceModel")
    public String getDeviceModel() {
        return deviceModel;
    }

    @SerializedName("DeviceModel")
    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    @SerializedName("DeviceType")
    public int getDeviceType() {
        return deviceType;
    }

    @SerializedName("DeviceType")
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    @SerializedName("OsVersion")
    public String getOsVersion() {
        return osVersion;
    }

    @SerializedName("OsVersion")
    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    @SerializedName("NotificationId")
    public String getNotificationId() {
        return notificationId;
    }

    @SerializedName("NotificationId")
    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    @SerializedName("OsType")
    public int getOsType() {
        return osType;
    }

    @SerializedName("OsType")
    public void setOsType(int osType) {
        this.osType = osType;
    }
}
