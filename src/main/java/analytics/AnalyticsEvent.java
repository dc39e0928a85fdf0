/*
 * Holds one analytics event as a flat set of fields that Gson turns into JSON, each under the key
 * given in its SerializedName annotation. Callers fill it through the setters and then pass the
 * object to Gson. There are no getters here, so Gson reads the values by reflection. The Expose
 * marks matter when the Gson instance is built with excludeFieldsWithoutExposeAnnotation, and a
 * default Gson leaves out any field that is still null.
 */
package analytics;




import java.util.HashMap;

public class AnalyticsEvent {

    /**
     * Device and platform fields are plain strings stored exactly as given, with no check on their
     * format or allowed values.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("os")
    private String os;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("osVersion")
    private String osVersion;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("screen")
    private String screen;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("device")
    private String device;
    /**
     * This is a boxed Boolean, so it can stay null and be left out of the JSON instead of
     * defaulting to false.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("cookiesEnabled")
    private Boolean cookiesEnabled;
    /**
     * This is a raw HashMap, so Gson writes its entries as a JSON object, using each key's string
     * form and each value's runtime type.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("mobilePlatformSpecifics")
    private HashMap mobilePlatformSpecifics;
    /**
     * The organisation, account and center fields say where the event came from; setCenterId and
     * setCenterName are set separately, so nothing keeps them consistent with each other.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("orgId")
    private String orgId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("pod")
    private String pod;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("account")
    private String account;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("centerId")
    private String centerId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("centerName")
    private String centerName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("userId")
    private String userId;
    /**
     * This field is declared as Object, like errorCode and tags, so any assigned value is
     * serialized by its runtime type: a string becomes a JSON string and a map becomes a JSON
     * object.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("googleAuthEmail")
    private Object googleAuthEmail;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("errorCode")
    private Object errorCode;

    /**
     * eventTime has no setter in this class, unlike clientEventTimeInUTC, so nothing here writes
     * it.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("eventTime")
    private String eventTime;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("eventSource")
    private String eventSource;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("eventName")
    private String eventName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("eventType")
    private String eventType;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("properties")
    private HashMap properties;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("tags")
    private Object tags;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("userContextId")
    private String userContextId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("browserName")
    private String browserName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("browserVersion")
    private String browserVersion;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("browserURI")
    private String browserURI;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("httpProtocol")
    private String httpProtocol;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("city")
    private String city;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("country")
    private String country;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("clientIP")
    private String clientIP;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("clientISP")
    private String clientISP;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("timezone")
    private String timezone;
    /**
     * The JSON key is spelled utC_offset, not utcOffset, so consumers must read that exact key;
     * this class has no setter for the field.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("utC_offset")
    private String utcOffset;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("clientEventTimeInUTC")
    private String clientEventTimeInUTC;

    /**
     * Each setter overwrites one field without validation; passing null clears the field, and a
     * default Gson then leaves its key out.
     */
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
     * Stores the caller's map itself rather than a copy, so entries added to that map later still
     * appear when the event is serialized.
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
     * Shares the caller's map in the same way as setMobilePlatformSpecifics; that map becomes the
     * properties object in the JSON.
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
