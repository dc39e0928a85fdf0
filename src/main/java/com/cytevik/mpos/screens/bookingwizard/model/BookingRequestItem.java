package com.cytevik.mpos.screens.bookingwizard.model;

import he.c_2;

/**
 * Booking request item serialized under the annotation keys; guest, room, therapist and message
 * are untyped Objects.
 */
public class BookingRequestItem {

    @c_2("GuestId")
    private Object guestId;

    @c_2("ServiceId")
    private String serviceId;

    @c_2("RoomId")
    private Object roomId;

    @c_2("Type")
    private Integer type;

    @c_2("TherapistId")
    private Object therapistId;

    @c_2("Message")
    private Object message;

    @c_2("Type")
    public Integer getType() {
        return type;
    }
}
