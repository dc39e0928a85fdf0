/*
 * Gson model for one booking request item: @SerializedName binds each private field to a
 * capitalized JSON key, the Object fields take any JSON value Gson produces, and only the type has
 * a getter.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;

public class BookingRequestItem {

    @SerializedName("GuestId")
    private Object guestId;

    @SerializedName("ServiceId")
    private String serviceId;

    @SerializedName("RoomId")
    private Object roomId;

    @SerializedName("Type")
    private Integer type;

    @SerializedName("TherapistId")
    private Object therapistId;

    @SerializedName("Message")
    private Object message;

    @SerializedName("Type")
    public Integer getType() {
        return type;
    }
}
