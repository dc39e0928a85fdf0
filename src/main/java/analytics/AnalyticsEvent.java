package analytics;

import annotation.Expose;
import annotation.SerializedName;

import java.util.HashMap;

public class AnalyticsEvent {

    @Expose
    @SerializedName("os")
    private String os;
    @Expose
    @SerializedName("osVersion")
    private String osVersion;
    @Expose
    @SerializedName("screen")
    private String screen;
    @Expose
    @SerializedName("device")
    private String device;
    @Expose
    @SerializedName("cookiesEnabled")
    private Boolean cookiesEnabled;
    @Expose
    @SerializedName("mobilePlatformSpecifics")
    private HashMap mobilePlatformSpecifics;
    @Expose
    @SerializedName("orgId")
    private String orgId;
    @Expose
    @SerializedName("pod")
    private String pod;
    @Expose
    @SerializedName("account")
    private String account;
    @Expose
    @SerializedName("centerId")
    private String centerId;
    @Expose
    @SerializedName("centerName")
    private String centerName;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("googleAuthEmail")
    private Object googleAuthEmail;
    @Expose
    @SerializedName("errorCode")
    private Object errorCode;

    @Expose
    @SerializedName("eventTime")
    private String eventTime;
    @Expose
    @SerializedName("eventSource")
    private String eventSource;
    @Expose
    @SerializedName("eventName")
    private String eventName;
    @Expose
    @SerializedName("eventType")
    private String eventType;
    @Expose
    @SerializedName("properties")
    private HashMap properties;
    @Expose
    @SerializedName("tags")
    private Object tags;
    @Expose
    @SerializedName("userContextId")
    private String userContextId;
    @Expose
    @SerializedName("browserName")
    private String browserName;
    @Expose
    @SerializedName("browserVersion")
    private String browserVersion;
    @Expose
    @SerializedName("browserURI")
    private String browserURI;
    @Expose
    @SerializedName("httpProtocol")
    private String httpProtocol;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("clientIP")
    private String clientIP;
    @Expose
    @SerializedName("clientISP")
    private String clientISP;

    @Expose
    @SerializedName("timezone")
    private String timezone;
    /**
     * The key is written exactly as "utC_offset"; consumers of the JSON match on this spelling.
     */
    @Expose
    @SerializedName("utC_offset")
    private String utcOffset;
    @Expose
    @SerializedName("clientEventTimeInUTC")
    private String clientEventTimeInUTC;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public void setClientEventTimeInUTC(String clientEventTimeInUTC) {
        this.clientEventTimeInUTC = clientEventTimeInUTC;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventSource(String eventSource) {
        this.eventSource = eventSource;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * Stores the caller's map itself, not a copy, so later edits to that map appear in this event.
     */
    public void setMobilePlatformSpecifics(HashMap finalProps) {
        this.mobilePlatformSpecifics = finalProps;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * Same as setMobilePlatformSpecifics: the map is kept by reference.
     */
    public void setProperties(HashMap finalLoyaProps) {
        this.properties = finalLoyaProps;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }


    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUserContextId(String userContextID) {
        this.userContextId = userContextID;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
