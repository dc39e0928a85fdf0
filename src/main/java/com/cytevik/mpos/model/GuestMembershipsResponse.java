/*
 * Holds a guest's memberships reply: an error object and the membership list, which arrives under
 * UserMemberships and is exposed as guestMemberships.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GuestMembershipsResponse {

    @SerializedName("Error")
    private Error error;
    @SerializedName("UserMemberships")
    private List<GuestMembership> guestMemberships = new ArrayList<>();

    /**
     * @return The error
     */
    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    /**
     * @param error The Error
     */
    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

    /**
     * @return The UserMemberships
     */
    @SerializedName("UserMemberships")
    public List<GuestMembership> getGuestMemberships() {
        return guestMemberships;
    }

    /**
     * @param guestMemberships The UserMemberships
     */
    @SerializedName("UserMemberships")
    public void setGuestMemberships(List<GuestMembership> guestMemberships) {
        this.guestMemberships = guestMemberships;
    }
}
