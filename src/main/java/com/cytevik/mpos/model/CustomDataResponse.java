/*
 * Holds an asset id, an asset URL and an error object, each filled by Gson from the annotated JSON
 * key. Any value is null when its key is absent, and callers check the fields themselves because
 * the class does no validation.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class CustomDataResponse {

    @SerializedName("AssetId")
    private String assetId;
    @SerializedName("AssetUrl")
    private String assetUrl;

    @SerializedName("Error")
    private Error error;

    /**
     * The accessor annotations repeat the field keys, so a renamed key must change on the field
     * and both accessors.
     */
    @SerializedName("AssetId")
    public String getAssetId() {
        return assetId;
    }

    @SerializedName("AssetId")
    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    @SerializedName("AssetUrl")
    public String getAssetUrl() {
        return assetUrl;
    }

    @SerializedName("AssetUrl")
    public void setAssetUrl(String assetUrl) {
        this.assetUrl = assetUrl;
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
