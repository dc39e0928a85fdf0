/*
 * Holds guest custom data entries and a success flag. It has no Error field.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetGuestCustomDataResponseModel {
    /**
     * The keys here are lowercase, unlike the other replies, and Gson matches keys
     * case-sensitively. A capitalized Success key would leave this false.
     */
    @SerializedName("success")
    private boolean success;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList. It stays empty when the key is missing.
     */
    @SerializedName("guestcustomdata")
    private ArrayList<CustomData> guestcustomdata = new ArrayList<>();

    /**
     *
     * @return
     * The success
     */
    @SerializedName("success")
    public boolean isSuccess() {
        return success;
    }

    /**
     *
     * @param success
     * The success
     */
    @SerializedName("success")
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     *
     * @return
     * The guestcustomdata
     */
    @SerializedName("guestcustomdata")
    public ArrayList<CustomData> getGuestcustomdata() {
        return guestcustomdata;
    }

    /**
     *
     * @param guestcustomdata
     * The guestcustomdata
     */
    @SerializedName("guestcustomdata")
    public void setGuestcustomdata(ArrayList<CustomData> guestcustomdata) {
        this.guestcustomdata = guestcustomdata;
    }
}
