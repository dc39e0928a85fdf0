package app.auth;

/**
 * No setters and only a no-arg constructor, so any field left unassigned stays null. Null-check
 * every getter result.
 */
public class AuthTokens {
    @he.c_2("app_id")
    @he.a_2
    private String appId;
    @he.c_2("token_type")
    @he.a_2
    private String tokenType;
    @he.c_2("access_token")
    @he.a_2
    private String accessToken;
    @he.c_2("pod_api_url")
    @he.a_2
    private String podApiUrl;
    @he.c_2("signalr_token")
    @he.a_2
    private String signalrToken;
    @he.c_2("refresh_token")
    @he.a_2
    private String refreshToken;
    /**
     * Expiry values are kept as raw strings; nothing in this class parses or compares them.
     */
    @he.c_2("refresh_token_expiry")
    @he.a_2
    private String refreshTokenExpiry;
    @he.c_2("access_token_expiry")
    @he.a_2
    private String accessTokenExpiry;
    @he.c_2("user_type")
    @he.a_2
    private String userType;
    @he.c_2("token_id")
    @he.a_2
    private String tokenId;
    @he.c_2("user")
    @he.a_2
    private UserProfile user;

    public AuthTokens() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getPodApiUrl() {
        return podApiUrl;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getSignalrToken() {
        return signalrToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public UserProfile getUser() {
        return user;
    }

}
