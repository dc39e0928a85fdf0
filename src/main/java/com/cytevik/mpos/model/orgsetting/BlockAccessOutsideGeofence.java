/*
 * Two geofence-related access flags from the organization settings, keyed
 * "BlockAccessToEntireApplication" and "BlockAccessToGuestData", which Gson maps into nullable
 * Boolean fields declared after their accessors.
 */
package com.cytevik.mpos.model.orgsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockAccessOutsideGeofence {

    public Boolean getBlockAccessToEntireApplication() {
        return blockAccessToEntireApplication;
    }

    public void setBlockAccessToEntireApplication(Boolean blockAccessToEntireApplication) {
        this.blockAccessToEntireApplication = blockAccessToEntireApplication;
    }

    public Boolean getBlockAccessToGuestData() {
        return blockAccessToGuestData;
    }

    public void setBlockAccessToGuestData(Boolean blockAccessToGuestData) {
        this.blockAccessToGuestData = blockAccessToGuestData;
    }

    @SerializedName("BlockAccessToEntireApplication")
    @Expose
    private Boolean blockAccessToEntireApplication;
    @SerializedName("BlockAccessToGuestData")
    @Expose
    private Boolean blockAccessToGuestData;

}
