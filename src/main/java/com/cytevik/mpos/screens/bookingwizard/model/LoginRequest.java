package com.cytevik.mpos.screens.bookingwizard.model;

/**
 * The fields are set only through the constructor, and there are no getters.
 */
public class LoginRequest {

    @he.a_2
    @he.c_2("user_name")
    String userName;

    @he.a_2
    @he.c_2("password")
    String password;

    public LoginRequest(String username, String password){
        this.userName = username;
        this.password = password;
    }
}
