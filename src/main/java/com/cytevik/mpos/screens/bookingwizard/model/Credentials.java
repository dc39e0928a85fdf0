/*
 * Username and password pair that ReservationRequest carries under Authorize. Both values are
 * fixed at construction and read through getters.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Credentials {

    @SerializedName("Username")
    @Expose
    private String username;
    @SerializedName("Password")
    @Expose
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
