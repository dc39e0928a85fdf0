package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

/**
 * The organisation's API credentials (general settings "api_credentials"): whether they are on,
 * and the address, key and secret.
 */
public class ApiCredentials {

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("url")
    private String url;

    @SerializedName("api_key")
    private String apiKey;

    @SerializedName("secret")
    private String secret;

    public boolean isEnabled() {
        return enabled;
    }

    public String getUrl() {
        return url;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getSecret() {
        return secret;
    }
}
