/*
 * Reply listing GuestProfile objects together with a success flag.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GuestsResponse {

    @SerializedName("success")
    private boolean success;
    /**
     * Starts null, so a reply without a guests key leaves getGuests returning null, unlike the
     * lists here that start empty.
     */
    @SerializedName("guests")
    private List<GuestProfile> guests = null;

    @SerializedName("guests")
    public List<GuestProfile> getGuests() {
        return guests;
    }

    @SerializedName("success")
    public boolean isSuccess() {
        return success;
    }
}
