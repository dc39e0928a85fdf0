/*
 * Gson model that wraps one nested settings object read from the JSON key
 * BlockAccessOutsideGeofence. The getter and setter pass that object through unchanged, and it
 * stays null when the key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CytevikMobileSettings {
    @SerializedName("BlockAccessOutsideGeofence")
    @Expose
    private BlockAccessOutsideGeofence blockAccessOutsideGeofence;

    public BlockAccessOutsideGeofence getBlockAccessOutsideGeofence() {
        return blockAccessOutsideGeofence;
    }

    public void setBlockAccessOutsideGeofence(BlockAccessOutsideGeofence blockAccessOutsideGeofence) {
        this.blockAccessOutsideGeofence = blockAccessOutsideGeofence;
    }

}
