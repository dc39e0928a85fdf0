/*
 * Holds a user name, password and integer grant type, which Gson writes under UserName, Password
 * and GrantType. An instance is built through one of two constructors and can be changed later
 * through the setters.
 */
package com.cytevik.mpos.model.invoice;

import com.google.gson.annotations.SerializedName;

public class Credentials {

    @SerializedName("UserName")
    private String userName;

    @SerializedName("Password")
    private String password;

    @SerializedName("GrantType")
    private int grantType;

    public Credentials(String userName, String password, int grantType) {
        this.userName = userName;
        this.password = password;
        this.grantType = grantType;
    }

    /**
     * Sets grantType to 0, so new Credentials(u, p) yields the same state as new Credentials(u, p,
     * 0).
     */
    public Credentials(String userName, String password) {
        this.userName = userName;
        this.password = password;
        this.grantType = 0;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getGrantType() {
        return grantType;
    }

    public void setGrantType(int grantType) {
        this.grantType = grantType;
    }
}
