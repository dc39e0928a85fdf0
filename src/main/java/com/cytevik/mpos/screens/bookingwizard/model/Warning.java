/*
 * Gson-mapped warning entry that pairs a numeric type and message with optional guest, therapist,
 * service and room identifiers. Gson reads and writes the annotated fields directly, so the
 * matching annotations on the accessors do not change which JSON keys are used.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;

public class Warning {

    /**
     * Boxed Integer, so an absent or null "Type" key stays null rather than becoming 0.
     */
    @SerializedName("Type")
    private Integer type;
    /**
     * Declared as Object, so Gson keeps whatever JSON shape arrives, such as a string, a map or
     * null. A JSON number stored here becomes a Double, so 5 reads back as 5.0.
     */
    @SerializedName("Message")
    private Object message;
    @SerializedName("GuestId")
    private Object guestId;
    @SerializedName("TherapistId")
    private Object therapistId;
    /**
     * Unlike the other identifiers, this one is typed as String, so a non-string JSON value here
     * has to convert to a String or deserialization fails.
     */
    @SerializedName("ServiceId")
    private String serviceId;
    @SerializedName("RoomId")
    private Object roomId;

    @SerializedName("Type")
    public Integer getType() {
        return type;
    }

    @SerializedName("Type")
    public void setType(Integer type) {
        this.type = type;
    }

    @SerializedName("Message")
    public Object getMessage() {
        return message;
    }

    @SerializedName("Message")
    public void setMessage(Object message) {
        this.message = message;
    }

    @SerializedName("GuestId")
    public Object getGuestId() {
        return guestId;
    }

    @SerializedName("GuestId")
    public void setGuestId(Object guestId) {
        this.guestId = guestId;
    }

    @SerializedName("TherapistId")
    public Object getTherapistId() {
        return therapistId;
    }

    @SerializedName("TherapistId")
    public void setTherapistId(Object therapistId) {
        this.therapistId = therapistId;
    }

    @SerializedName("ServiceId")
    public String getServiceId() {
        return serviceId;
    }

    @SerializedName("ServiceId")
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    @SerializedName("RoomId")
    public Object getRoomId() {
        return roomId;
    }

    @SerializedName("RoomId")
    public void setRoomId(Object roomId) {
        this.roomId = roomId;
    }

}
