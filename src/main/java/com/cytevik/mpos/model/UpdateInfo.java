package com.cytevik.mpos.model;

public class UpdateInfo {

    @he.a_2
    @he.c_2("url")
    private String url;

    @he.a_2
    @he.c_2("version")
    private String version;

    @he.a_2
    @he.c_2("error")
    private ApiError error;

    /**
     * Only url has a getter; version and error are not read here.
     */
    public String getUrl() {
        return url;
    }
}
