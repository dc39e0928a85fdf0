/*
 * Opening and closing times kept as plain strings from JSON. Nothing here parses them or checks
 * their order, so callers must interpret the format.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class corresponds to "BusinessHours" Json Object
 */
public class BusinessHours {

    @SerializedName("open_time")
    @Expose
   private String openTime;
    @SerializedName("close_time")
    @Expose
   private String closeTime;

    public String getCloseTime() {

        return closeTime;
    }

    public String getOpenTime() {

        return openTime;
    }
}
