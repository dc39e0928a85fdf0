package app.model.dto;

import annotation.SerializedName;

/**
 * This constructor always sends grantType 0.
 */
public class LoginRequest {

    @SerializedName("UserName")
    private String userName;
    @SerializedName("Password")
    private String password;
    @SerializedName("GrantType")
    private int grantType;

    public LoginRequest(String userName, String password) {
        this.userName = userName;
        this.password = password;
        grantType = 0;
    }
}
