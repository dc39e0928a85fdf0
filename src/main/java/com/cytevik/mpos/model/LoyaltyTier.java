/*
 * One loyalty tier read by Gson, holding a URL and a boxed Integer id that is null when the key is
 * absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyTier {

    @Expose
    @SerializedName("Id")
    private Integer id;

    @Expose
    @SerializedName("Url")
    private String url;

    public Integer getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
