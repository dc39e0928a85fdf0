/*
 * Holds the credentials object of a login reply: tokens with their expiry strings, an API URL, a
 * SignalR token and the profile of the signed-in user. Gson fills every field from the JSON key
 * named on it, and LoginResponse returns the object through getCredentials.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class AuthTokens {
    @SerializedName("app_id")
    @Expose
    private String appId;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("pod_api_url")
    @Expose
    private String podApiUrl;
    @SerializedName("signalr_token")
    @Expose
    private String signalrToken;
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;
    /**
     * Expiry values stay raw strings here; nothing in this class parses them into dates or
     * compares them with the clock.
     */
    @SerializedName("refresh_token_expiry")
    @Expose
    private String refreshTokenExpiry;
    @SerializedName("access_token_expiry")
    @Expose
    private String accessTokenExpiry;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("token_id")
    @Expose
    private String tokenId;
    /**
     * Nested object that Gson parses into a UserProfile; it is null when the JSON has no user key.
     */
    @SerializedName("user")
    @Expose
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
