/*
 * Holds GrantType, Password and Username values that Gson maps to and from one JSON object; the
 * getters and setters only store and return them, with no checks.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class Authority {
    @SerializedName("GrantType")
    private String grantType;
    /**
     * Gson writes this value as-is under the Password key whenever the object is serialized; when
     * it is null, Gson's default settings leave the key out.
     */
    @SerializedName("Password")
    private String password;
    @SerializedName("Username")
    private String username;

    /**
     * @return The username
     */
    @SerializedName("Username")
    public String getUsername() {
        return username;
    }

    /**
     * @param username The Username
     */
    @SerializedName("Username")
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * @return The grantType
     */
    @SerializedName("GrantType")
    public String getGrantType() {
        return grantType;
    }

    /**
     * @param grantType The GrantType
     */
    @SerializedName("GrantType")
    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    /**
     * @return The password
     */
    @SerializedName("Password")
    public String getPassword() {
        return password;
    }

    /**
     * @param password The Password
     */
    @SerializedName("Password")
    public void setPassword(String password) {
        this.password = password;
    }
}
