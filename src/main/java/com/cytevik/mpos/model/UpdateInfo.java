/*
 * Update info parsed by Gson from the lowercase "url", "version" and "error" keys; only the URL is
 * exposed through a getter.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class UpdateInfo {

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("version")
    private String version;

    @Expose
    @SerializedName("error")
    private ApiError error;

    public String getUrl() {
        return url;
    }
}
