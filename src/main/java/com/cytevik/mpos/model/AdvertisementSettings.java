/*
 * Settings body that pairs an advertisement URL with a center id, written under "AdvertisementUrl"
 * and "CenterId" when Gson serializes it.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AdvertisementSettings {

    @SerializedName("AdvertisementUrl")
    private String advertisementUrl;

    @SerializedName("CenterId")
    private String centerId;

    public AdvertisementSettings() {
    }

    /**
     * Gson takes the key from the field annotation, so the annotation on this setter does not
     * change the key.
     */
    @SerializedName("AdvertisementUrl")
    public void setAdvertisementUrl(String advertisementUrl) {
        this.advertisementUrl = advertisementUrl;
    }

    @SerializedName("CenterId")
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }
}
