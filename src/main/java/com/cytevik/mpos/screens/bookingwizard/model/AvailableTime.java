/*
 * Gson model for slot availability: a reservation id, booked slots, open slots and an error value,
 * each mapped by @SerializedName and exposed through direct getters and setters.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailableTime {

    /**
     * Typed as Object, like error, so its runtime type follows the JSON value, and it needs a type
     * check before being used as an id.
     */
    @SerializedName("ReservationId")
    private Object reservationId;
    /**
     * Both lists start as null and stay null when the key is absent, so callers need a null check
     * before iterating them.
     */
    @SerializedName("SlotBookings")
    private List<SlotBooking> slotBookings = null;
    @SerializedName("OpenSlots")
    private List<OpenSlot> openSlots = null;

    @SerializedName("Error")
    private Object error;

    @SerializedName("Error")
    public Object getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Object error) {
        this.error = error;
    }

    @SerializedName("ReservationId")
    public Object getReservationId() {
        return reservationId;
    }

    @SerializedName("ReservationId")
    public void setReservationId(Object reservationId) {
        this.reservationId = reservationId;
    }

    @SerializedName("SlotBookings")
    public List<SlotBooking> getSlotBookings() {
        return slotBookings;
    }

    @SerializedName("SlotBookings")
    public void setSlotBookings(List<SlotBooking> slotBookings) {
        this.slotBookings = slotBookings;
    }

    @SerializedName("OpenSlots")
    public List<OpenSlot> getOpenSlots() {
        return openSlots;
    }

    @SerializedName("OpenSlots")
    public void setOpenSlots(List<OpenSlot> openSlots) {
        this.openSlots = openSlots;
    }

}
