/*
 * Latitude, longitude and radius mapped to capitalized JSON keys, with plain getters and setters.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class GeoLocation {
    @SerializedName("Latitude")
    private double Latitude;

    @SerializedName("Longitude")
    private double Longitude;

    /**
     * Stored as an int, while getRadius widens it to double. A radius of 250 comes back as 250.0,
     * and setRadius accepts only whole numbers.
     */
    @SerializedName("Radius")
    private int Radius;

    @SerializedName("Latitude")
    public double getLatitude() {
        return Latitude;
    }

    @SerializedName("Longitude")
    public double getLongitude() {
        return Longitude;
    }

    @SerializedName("Radius")
    public double getRadius() {
        return Radius;
    }

    @SerializedName("Latitude")
    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    @SerializedName("Longitude")
    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    @SerializedName("Radius")
    public void setRadius(int radius) {
        Radius = radius;
    }
}
