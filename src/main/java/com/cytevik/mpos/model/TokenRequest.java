/*
 * Gson body for a token request holding grant type, username and password. It has no setters, so
 * only reflection fills the fields.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class TokenRequest {

    @SerializedName("GrantType")
    private String grantType;

    @SerializedName("Username")
    private String username;

    @SerializedName("Password")
    private String password;

}
