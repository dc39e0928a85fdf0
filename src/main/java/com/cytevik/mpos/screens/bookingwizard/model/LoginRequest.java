/*
 * Login body holding a user name and a password under snake_case JSON keys. Both values are set
 * only by the constructor.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LoginRequest {

    @Expose
    @SerializedName("user_name")
    String userName;

    @Expose
    @SerializedName("password")
    String password;

    public LoginRequest(String username, String password){
        this.userName = username;
        this.password = password;
    }
}
