package com.cytevik.mpos.model;

/**
 * Values are written through setters and are not read back in this class.
 */
public class AdvertisementSettings {

    @he.c_2("AdvertisementUrl")
    private String advertisementUrl;

    @he.c_2("CenterId")
    private String centerId;

    public AdvertisementSettings() {
    }

    @he.c_2("AdvertisementUrl")
    public void setAdvertisementUrl(String advertisementUrl) {
        this.advertisementUrl = advertisementUrl;
    }

    @he.c_2("CenterId")
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }
}
