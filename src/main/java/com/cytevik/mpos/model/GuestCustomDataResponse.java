package com.cytevik.mpos.model;

import java.util.ArrayList;

public class GuestCustomDataResponse {
    @he.c_2("success")
    private boolean success;
    /**
     * Starts empty and is typed ArrayList, not List. The getter returns this same instance.
     */
    @he.c_2("guestcustomdata")
    private ArrayList<CustomField> guestcustomdata = new ArrayList<>();

    /**
     * @return The guestcustomdata
     */
    @he.c_2("guestcustomdata")
    public ArrayList<CustomField> getGuestCustomData() {
        return guestcustomdata;
    }

    /**
     * @return The success
     */
    @he.c_2("success")
    public boolean isSuccess() {
        return success;
    }
}
