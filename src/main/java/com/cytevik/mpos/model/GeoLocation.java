package com.cytevik.mpos.model;

public class GeoLocation {
    @he.c_2("Latitude")
    private double Latitude;

    @he.c_2("Longitude")
    private double Longitude;

    @he.c_2("Radius")
    private int Radius;

    @he.c_2("Latitude")
    public double getLatitude() {
        return Latitude;
    }

    @he.c_2("Longitude")
    public double getLongitude() {
        return Longitude;
    }

    /**
     * Radius is stored as an int. The getter widens it to double, while the setter accepts only
     * int.
     */
    @he.c_2("Radius")
    public double getRadius() {
        return Radius;
    }

    @he.c_2("Latitude")
    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    @he.c_2("Longitude")
    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    @he.c_2("Radius")
    public void setRadius(int radius) {
        Radius = radius;
    }
}
