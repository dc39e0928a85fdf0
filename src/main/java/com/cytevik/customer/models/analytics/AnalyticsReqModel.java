/*
 * Holds one tracking event as a plain record that is filled only through its setters and has no
 * getters. Gson reads the private fields by reflection and writes each under its snake_case key
 * from @SerializedName. Every field also carries @Expose, so it is still written by a Gson built
 * to skip fields without that annotation. A field whose setter is never called stays null.
 */
package com.cytevik.customer.models.analytics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * One event as AnalyticsUtils.getEvents builds it and MposAPIs.postAnalyticsEvents sends it to the
 * event tracker, in a list.
 */
public class AnalyticsReqModel {

    @SerializedName("org_id")
    @Expose
    private String orgId;
    @SerializedName("account")
    @Expose
    private String account;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("center_id")
    @Expose
    private String centerId;
    @SerializedName("center_name")
    @Expose
    private String centerName;
    @SerializedName("event_source")
    @Expose
    private String eventSource;
    @SerializedName("event_type")
    @Expose
    private String eventType;
    @SerializedName("event_name")
    @Expose
    private String eventName;
    /**
     * A raw HashMap, so keys and values of any type may go in, and Gson writes each by its runtime
     * type as a nested JSON object.
     */
    @SerializedName("properties")
    @Expose
    private HashMap properties;
    @SerializedName("client_ip")
    @Expose
    private String clientIP;
    /**
     * Sent as the string given; nothing here checks its format or that it is in UTC.
     */
    @SerializedName("client_event_time_in_utc")
    @Expose
    private String clientEventTimeInUTC;
    @SerializedName("timezone")
    @Expose
    private String timezone;
    /**
     * String-to-string pairs, written as a nested JSON object.
     */
    @SerializedName("mobile_platform_specifics")
    @Expose
    private HashMap<String, String> mobilePlatformScpecifics;
    @SerializedName("os")
    @Expose
    private String os;
    @SerializedName("os_version")
    @Expose
    private String osVersion;
    @SerializedName("user_context_id")
    @Expose
    private String userContextId;
    @SerializedName("screen")
    @Expose
    private String screen;

    /**
     * The setters only assign, with no checks, so null or empty values pass through unchanged.
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public void setEventSource(String eventSource) {
        this.eventSource = eventSource;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Keeps the caller's map itself, not a copy, so entries added to it before serialization
     * appear in the sent event.
     */
    public void setProperties(HashMap properties) {
        this.properties = properties;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public void setClientEventTimeInUTC(String clientEventTimeInUTC) {
        this.clientEventTimeInUTC = clientEventTimeInUTC;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setMobilePlatformScpecifics(HashMap<String, String> mobilePlatformScpecifics) {
        this.mobilePlatformScpecifics = mobilePlatformScpecifics;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setUserContextId(String userContextId) {
        this.userContextId = userContextId;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }
}
