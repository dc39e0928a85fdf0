/*
 * Identifies the device and the app for a request: ids, model, locale, notification id, and app
 * and OS versions. Only deviceType, notificationId, appId and osType have setters, and the int
 * fields stay 0 until they are set.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

/**
 * Contains information for identifying device.
 */

public class DeviceInfo2 {
    @SerializedName("DeviceId")
    private String deviceId;
    @SerializedName("DeviceType")
    private int deviceType;
    @SerializedName("DeviceModel")
    private String deviceModel;
    @SerializedName("DeviceLocale")
    private String deviceLocale;
    @SerializedName("NotificationId")
    private String notificationId;
    @SerializedName("AppId")
    private int appId;
    @SerializedName("AppVersionNumber")
    private String appVersionNumber;
    @SerializedName("AppVersionCode")
    private String appVersionCode;
    @SerializedName("OsType")
    private int osType;

    @SerializedName("OsVersion")
    private String osVersion;

    /**
     * Type codes are plain ints whose meaning is defined outside this class, and nothing here
     * checks their range.
     */
    @SerializedName("DeviceType")
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    @SerializedName("NotificationId")
    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    @SerializedName("AppId")
    public void setAppId(int appId) {
        this.appId = appId;
    }

    @SerializedName("OsType")
    public void setOsType(int osType) {
        this.osType = osType;
    }
}
