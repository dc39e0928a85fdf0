/*
 * Gson target for the profile-picture upload reply, holding the picture URL and an error object.
 * Either field stays null when its key is missing from the JSON.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class UploadProfilePictureResponse {
    @SerializedName("PictureUrl")
    private String pictureUrl;
    @SerializedName("Error")
    private Error error;

    @SerializedName("PictureUrl")
    public String getPictureUrl() {
        return pictureUrl;
    }

    @SerializedName("PictureUrl")
    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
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
