/*
 * Reply carrying a center's advertisement URL and an ApiError, filled by Gson; the CenterId value
 * is parsed but has no getter.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CenterAdvertisementResponse {

    @SerializedName("CenterId")
    private String centerId;
    @SerializedName("AdvertisementUrl")
    private String advertisementUrl;
    @SerializedName("Error")
    private ApiError error;

    @SerializedName("AdvertisementUrl")
    public String getAdvertisementUrl() {
        return advertisementUrl;
    }

    @SerializedName("Error")
    public ApiError getError() {
        return error;
    }

}
