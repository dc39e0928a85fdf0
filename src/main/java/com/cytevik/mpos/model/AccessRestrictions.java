/*
 * Holds two access-blocking flags read from JSON and exposes them through plain getters.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessRestrictions {

    /**
     * Boxed Boolean rather than boolean, so a missing key leaves null, which callers must handle
     * apart from false.
     */
    @Expose
    @SerializedName("BlockAccessToEntireApplication")
    private Boolean blockAccessToEntireApplication;
    @Expose
    @SerializedName("BlockAccessToGuestData")
    private Boolean blockAccessToGuestData;

    public Boolean getBlockAccessToEntireApplication() { return blockAccessToEntireApplication; }

    public Boolean getBlockAccessToGuestData() {return blockAccessToGuestData; }

}
