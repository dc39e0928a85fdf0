/*
 * Holds one server configuration as a mutable bean: environment, API base URL, app id and secret,
 * SignalR and domain URLs, and device options. Several accessors are aliases over one field.
 * getBaseUrl, getCustomUrl and setBaseUrl use apiContext, getClientSecret returns appSecret,
 * getClientId and getApplicationName return appName, and getEnvironment returns environmentType.
 * Changing a field through any setter therefore changes what all of its aliases return.
 */
package app.common.ids;

/**
 * One server configuration: the environment, the API base URL (apiContext), the app id and
 * secret sent at login, the SignalR and portal domain URLs and the device options. ConfigManager
 * keeps the current one, saved under "configClass".
 */
public class AppConfiguration {
    private EnvironmentType environmentType;
    private String apiContext;
    private String appSecret;
    private String appName;
    private boolean geofenceMode;
    private String signalrUrl;
    private String domainUrl;
    /**
     * The constructor does not take payworksPaymentMode or orientationEnabled, so they stay null
     * and false until their setters run.
     */
    private String payworksPaymentMode;
    private boolean orientationEnabled;

    public AppConfiguration(EnvironmentType environmentType, String apiContext, String appSecret, String appName,
                            boolean geofenceMode, String signalrUrl, String domainUrl) {
        this.environmentType = environmentType;
        this.apiContext = apiContext;
        this.appSecret = appSecret;
        this.appName = appName;
        this.geofenceMode = geofenceMode;
        this.signalrUrl = signalrUrl;
        this.domainUrl = domainUrl;
    }

    public EnvironmentType getEnvironmentType() {
        return environmentType;
    }

    public EnvironmentType getEnvironment() {
        return environmentType;
    }

    public void setEnvironmentType(EnvironmentType environmentType) {
        this.environmentType = environmentType;
    }

    public String getApiContext() {
        return apiContext;
    }

    public void setApiContext(String apiContext) {
        this.apiContext = apiContext;
    }

    public String getBaseUrl() {
        return apiContext;
    }

    /**
     * Writes the same field that getApiContext, getBaseUrl and getCustomUrl read.
     */
    public void setBaseUrl(String baseUrl) {
        this.apiContext = baseUrl;
    }

    /**
     * Returns apiContext unchanged; this class keeps no separate custom URL.
     */
    public String getCustomUrl() {
        return apiContext;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getClientSecret() {
        return appSecret;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getClientId() {
        return appName;
    }

    public String getApplicationName() {
        return appName;
    }

    public boolean isGeofenceMode() {
        return geofenceMode;
    }

    public void setGeofenceMode(boolean geofenceMode) {
        this.geofenceMode = geofenceMode;
    }

    public String getSignalrUrl() {
        return signalrUrl;
    }

    public String getDomainUrl() {
        return domainUrl;
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
    }

    public String getPayworksPaymentMode() {
        return payworksPaymentMode;
    }

    public void setPayworksPaymentMode(String payworksPaymentMode) {
        this.payworksPaymentMode = payworksPaymentMode;
    }

    public boolean isOrientationEnabled() {
        return orientationEnabled;
    }

    public void setOrientationEnabled(boolean orientationEnabled) {
        this.orientationEnabled = orientationEnabled;
    }

    @Override
    public String toString() {
        // Prints only the environment and the API URL; the app id, secret and other URLs are left
        // out of the text.
        return "AppConfiguration{" + environmentType + ", " + apiContext + "}";
    }
}
