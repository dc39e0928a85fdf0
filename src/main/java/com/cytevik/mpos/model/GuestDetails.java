/*
 * Holds a guest lookup reply: a lowercase success flag and a list of GDGuest entries under guests.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GuestDetails {
    @SerializedName("success")
    private boolean success;
    @SerializedName("guests")
    private List<GDGuest> guests = new ArrayList<>();

    @SerializedName("success")
    public boolean isSuccess() {
        return success;
    }

    @SerializedName("success")
    public void setSuccess(boolean success) {
        this.success = success;
    }

    @SerializedName("guests")
    public List<GDGuest> getGuests() {
        return guests;
    }

    @SerializedName("guests")
    public void setGuests(List<GDGuest> guests) {
        this.guests = guests;
    }
}
