/*
 * Holds a reply with two integer lists, GuestBookedSlots and OpenSlots, plus an Error, all filled
 * by Gson from the matching JSON keys; nothing here checks or relates the two lists.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailabilityResponseModel {

    /**
     * No initializer, unlike the list fields in ApptUpdateResponseModel and
     * CategoriesResponseModel, so a reply missing this key or OpenSlots leaves the getter
     * returning null; callers must check before iterating.
     */
    @SerializedName("GuestBookedSlots")
    private List<Integer> GuestBookedSlots;

    @SerializedName("OpenSlots")
    private List<Integer> OpenSlots;

    @SerializedName("Error")
    private Error error;

    /**
     * @return The OpenSlots
     */
    @SerializedName("OpenSlots")
    public List<Integer> getOpenSlots() {
        return OpenSlots;
    }

    /**
     * @param OpenSlots The OpenSlots
     */
    @SerializedName("OpenSlots")
    public void setOpenSlots(List<Integer> OpenSlots) {
        this.OpenSlots = OpenSlots;
    }

    /**
     * @return The GuestBookedSlots
     */
    @SerializedName("GuestBookedSlots")
    public List<Integer> getGuestBookedSlots() {
        return GuestBookedSlots;
    }

    /**
     * @param GuestBookedSlots The GuestBookedSlots
     */
    @SerializedName("GuestBookedSlots")
    public void setGuestBookedSlots(List<Integer> GuestBookedSlots) {
        this.GuestBookedSlots = GuestBookedSlots;
    }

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
}
