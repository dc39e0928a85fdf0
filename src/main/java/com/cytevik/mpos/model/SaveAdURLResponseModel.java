/*
 * Maps the reply to saving an advertisement URL: the reply's center id and URL fields plus an
 * error object, all read by Gson from capitalized keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SaveAdURLResponseModel {

    @SerializedName("CenterId")
    private String centerId;
    @SerializedName("AdvertisementUrl")
    private String advertisementUrl;
    /**
     * Stays null when the reply has no Error key.
     */
    @SerializedName("Error")
    private Error error;

    /**
     * Gson sets the field directly, so this getter serves only callers.
     */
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

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }
}
