package com.cytevik.mpos.screens.bookingwizard.model;

/**
 * There are no setters, so both values are fixed at construction.
 */
public class Credentials {

    @he.c_2("Username")
    @he.a_2
    private String username;
    @he.c_2("Password")
    @he.a_2
    private String password;

    public Credentials(String username, String password) {
        super();
        this.username = username;
        this.password = password;
    }

    /**
     * 
     * @return
     *     The password
     */
    public String getPassword() {
        return password;
    }

    /**
     * 
     * @return
     *     The username
     */
    public String getUsername() {
        return username;
    }
}
