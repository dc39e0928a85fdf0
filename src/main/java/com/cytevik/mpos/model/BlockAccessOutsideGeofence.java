/*
 * Holds two boxed flags read from BlockAccessToEntireApplication and BlockAccessToGuestData; the
 * getters are named differently from the setters but return the fields unchanged.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockAccessOutsideGeofence {

    @SerializedName("BlockAccessToEntireApplication")
    @Expose
    private Boolean blockAccessToEntireApplication;
    
    @SerializedName("BlockAccessToGuestData")
    @Expose
    private Boolean blockAccessToGuestData;

    /**
     * Returns null when the key was absent, and unboxing that null into a boolean throws
     * NullPointerException.
     */
    public Boolean isBlockEntireApplication() {
        return blockAccessToEntireApplication;
    }

    public void setBlockAccessToEntireApplication(Boolean blockAccessToEntireApplication) {
        this.blockAccessToEntireApplication = blockAccessToEntireApplication;
    }

    public Boolean isBlockOnlyGuestData() {
        return blockAccessToGuestData;
    }

    public void setBlockAccessToGuestData(Boolean blockAccessToGuestData) {
        this.blockAccessToGuestData = blockAccessToGuestData;
    }
}
