/*
 * Maps a Gson response holding an asset id, an asset URL and an error object, exposing only the id
 * and URL through getters.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AssetInfo {
    @SerializedName("AssetId")
    private String assetId;
    @SerializedName("AssetUrl")
    private String assetUrl;
    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("AssetId")
    public String getAssetId() {
        return assetId;
    }

    @SerializedName("AssetUrl")
    public String getAssetUrl() {
        return assetUrl;
    }
}
