/*
 * Carries a center id and an advertisement URL that Gson sends under CenterId and
 * AdvertisementUrl; the accessors only read and store the two strings.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SaveAdURLModel {

    @SerializedName("CenterId")
    private String centerId;
    /**
     * Stored as given; nothing in this class checks the string's format.
     */
    @SerializedName("AdvertisementUrl")
    private String advertisementUrl;

    @SerializedName("CenterId")
    public String getCenterId() {
        return centerId;
    }

    @SerializedName("CenterId")
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    @SerializedName("AdvertisementUrl")
    public String getAdvertisementUrl() {
        return advertisementUrl;
    }

    @SerializedName("AdvertisementUrl")
    public void setAdvertisementUrl(String advertisementUrl) {
        this.advertisementUrl = advertisementUrl;
    }
}
