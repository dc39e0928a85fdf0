/*
 * Reply carrying a ServiceError and a picture URL; each getter returns null when its JSON key is
 * absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class PictureResponse {

    @SerializedName("Error")
    private ServiceError error;
    @SerializedName("PictureUrl")
    private String pictureUrl;

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

    @SerializedName("PictureUrl")
    public String getPictureUrl() {
        return pictureUrl;
    }
}
