/*
 * Response body that Gson fills from JSON holding a success flag and a guestcustomdata list of
 * CustomField entries.
 */
package com.cytevik.mpos.model;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

public class GuestCustomDataResponse {
    @SerializedName("success")
    private boolean success;
    /**
     * The key is all lowercase, and the list starts empty, so a response without it yields an
     * empty list.
     */
    @SerializedName("guestcustomdata")
    private ArrayList<CustomField> guestcustomdata = new ArrayList<>();

    /**
     * @return The guestcustomdata
     */
    @SerializedName("guestcustomdata")
    public ArrayList<CustomField> getGuestCustomData() {
        return guestcustomdata;
    }

    /**
     * @return The success
     */
    @SerializedName("success")
    public boolean isSuccess() {
        return success;
    }
}
