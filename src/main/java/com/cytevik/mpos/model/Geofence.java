/*
 * Holds a center's geofence as Gson reads it from the Latitude, Longitude and Radius keys. The
 * coordinates are doubles, and both default to 0.0 when a key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class Geofence {

    @SerializedName("Latitude")
    private double Latitude;
    @SerializedName("Longitude")
    private double Longitude;
    @SerializedName("Radius")
    private int Radius;

    /**
     * @return The Latitude
     */
    @SerializedName("Latitude")
    public double getLatitude() {
        return Latitude;
    }

    /**
     * @param Latitude The Latitude
     */
    @SerializedName("Latitude")
    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    /**
     * @return The Longitude
     */
    @SerializedName("Longitude")
    public double getLongitude() {
        return Longitude;
    }

    /**
     * @param Longitude The Longitude
     */
    @SerializedName("Longitude")
    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    /**
     * @return The Radius
     */
    @SerializedName("Radius")
    public double getRadius() {
        // The int field is widened to double on return, so a stored 150 comes back as 150.0. The
        // setter still takes an int, so a fractional radius cannot be stored.
        return Radius;
    }

    /**
     * @param Radius The Radius
     */
    @SerializedName("Radius")
    public void setRadius(int Radius) {
        this.Radius = Radius;
    }

}
