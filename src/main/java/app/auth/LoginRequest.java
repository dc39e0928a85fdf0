package app.auth;

import java.util.List;

/**
 * Mutable request filled through setters; any field never set stays null.
 */
public class LoginRequest {

    @he.c_2("request_id")
    @he.a_2
    private String requestId;
    @he.c_2("grant_type")
    @he.a_2
    private String grantType;
    @he.c_2("device_id")
    @he.a_2
    private String deviceId;
    @he.c_2("app_id")
    @he.a_2
    private String appId;
    @he.c_2("app_secret")
    @he.a_2
    private String appSecret;
    @he.c_2("user_type")
    @he.a_2
    private String userType;
    @he.c_2("account_name")
    @he.a_2
    private String accountName;
    @he.c_2("user_name")
    @he.a_2
    private String userName;
    @he.c_2("password")
    @he.a_2
    private String password;
    /**
     * Null until setInclude is called; no empty list is created by default.
     */
    @he.c_2("include")
    @he.a_2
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

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list appear in this
     * request.
     */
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
}
