/*
 * Mutable body of a login call. The caller fills it through the setters, and Gson turns it into
 * JSON with the snake_case keys shown on the fields. Only getRequestId reads a value back, so most
 * fields leave this object only through serialization.
 */
package app.auth;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LoginRequest {

    @SerializedName("request_id")
    @Expose
    private String requestId;
    @SerializedName("grant_type")
    @Expose
    private String grantType;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("app_id")
    @Expose
    private String appId;
    @SerializedName("app_secret")
    @Expose
    private String appSecret;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("account_name")
    @Expose
    private String accountName;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * Starts as null. Gson's default settings leave null fields out of the JSON, so include is
     * sent only after setInclude gives it a list.
     */
    @SerializedName("include")
    @Expose
    private List<String> include = null;

    public LoginRequest() {
    }

    public String getRequestId() {
        return requestId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public void setInclude(List<String> include) {
        this.include = include;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @SerializedName("timestamp")
    private String timestamp;

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
