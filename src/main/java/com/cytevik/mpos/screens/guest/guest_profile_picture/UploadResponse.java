/*
 * Gson model of the asset response: upload_urls, error, a list of assets and a single asset.
 * UploadRepository reads only assets; the other fields are reached through package access or
 * getUploadUrls.
 */
package com.cytevik.mpos.screens.guest.guest_profile_picture;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadResponse {

    @SerializedName("upload_urls")
    @Expose
    UploadUrls uploadUrls;

    @SerializedName("error")
    @Expose
    app.loyalty.ErrorDetail error;

    @SerializedName("assets")
    @Expose
    List<ProfileAsset> assets;

    @SerializedName("asset")
    @Expose
    ProfileAsset asset;

    public UploadUrls getUploadUrls() {
        return uploadUrls;
    }

    /**
     * Nested url, access_url and path values; accessUrl has no getter, so code outside the package
     * cannot read it.
     */
    public static class UploadUrls {
        @SerializedName("url")
        @Expose
        String url;

        @SerializedName("access_url")
        @Expose
        String accessUrl;

        @SerializedName("path")
        @Expose
        String path;

        public String getPath() {
            return path;
        }

        public String getUrl() {
            return url;
        }
    }
}
