/*
 * Carries the result of an authentication step: tokens, auth strings, a logout URL, an error
 * message and a nested UserResponse, all filled by Gson from the snake_case JSON keys. As a
 * Parcelable, writeToParcel flattens it field by field and CREATOR rebuilds it through the
 * protected Parcel constructor. The nested UserResponse is written by its own writeToParcel, so
 * any change to that layout also changes what this parcel contains.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class AuthResult implements Parcelable {

    /* user access token */
    @SerializedName("user_access_token")
    private String accessToken;

    /* user info */
    @SerializedName("user_info")
    private UserResponse userInfo;

    /**
     * Gson leaves this primitive false when the key is absent, and the Parcel stores it as one
     * byte, 1 or 0.
     */
    @SerializedName("is_token_success")
    private boolean isTokenSuccess;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("ids_auth")
    private String idsAuth;

    @SerializedName("sso_manager_auth")
    private String ssoManagerAuth;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("logout_url")
    private String logoutUrl;

    @SerializedName("error_message")
    private String errorMessage;

    public AuthResult() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getIdsAuth() {
        return idsAuth;
    }

    public String getLogoutUrl() {
        return logoutUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getSsoManagerAuth() {
        return ssoManagerAuth;
    }

    public String getTokenType() {
        return tokenType;
    }

    public UserResponse getUserInfo() {
        return userInfo;
    }

    /**
     * The Parcel constructor must read these nine values in exactly this order. Any field added
     * here needs a matching read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.accessToken);
        // When userInfo is null a null marker is written and readParcelable gives null back; the
        // flags argument is passed down to the nested object.
        parcel.writeParcelable(this.userInfo, i);
        parcel.writeByte(this.isTokenSuccess ? (byte) 1 : (byte) 0);
        parcel.writeString(this.tokenType);
        parcel.writeString(this.idsAuth);
        parcel.writeString(this.ssoManagerAuth);
        parcel.writeString(this.refreshToken);
        parcel.writeString(this.logoutUrl);
        parcel.writeString(this.errorMessage);
    }

    public boolean isTokenSuccess() {
        return isTokenSuccess;
    }

    protected AuthResult(Parcel in) {
        this.accessToken = in.readString();
        // The class loader of UserResponse is passed so the nested Parcelable class can be found
        // while unparcelling.
        this.userInfo = in.readParcelable(UserResponse.class.getClassLoader());
        // Any nonzero byte reads as true, which matches the 1 or 0 written in writeToParcel.
        this.isTokenSuccess = in.readByte() != 0;
        this.tokenType = in.readString();
        this.idsAuth = in.readString();
        this.ssoManagerAuth = in.readString();
        this.refreshToken = in.readString();
        this.logoutUrl = in.readString();
        this.errorMessage = in.readString();
    }

    public static final Creator<AuthResult> CREATOR = new Creator<AuthResult>() {
        @Override
        public AuthResult createFromParcel(Parcel source) {
            return new AuthResult(source);
        }

        @Override
        public AuthResult[] newArray(int size) {
            return new AuthResult[size];
        }
    };
}
