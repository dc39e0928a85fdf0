/*
 * Two string settings that Gson maps from the JSON keys "sample string 1" and "sample string 3".
 * @SerializedName accepts keys that contain spaces.
 */
package com.cytevik.mpos.model.membership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Settings {

    /**
     * The annotation must match the JSON key exactly, spaces included. Otherwise the field stays
     * null.
     */
    @SerializedName("sample string 1")
    @Expose
    private String sampleString1;
    @SerializedName("sample string 3")
    @Expose
    private String sampleString3;

    public String getSampleString1() {
        return sampleString1;
    }

    public void setSampleString1(String sampleString1) {
        this.sampleString1 = sampleString1;
    }

    public String getSampleString3() {
        return sampleString3;
    }

    public void setSampleString3(String sampleString3) {
        this.sampleString3 = sampleString3;
    }

}
