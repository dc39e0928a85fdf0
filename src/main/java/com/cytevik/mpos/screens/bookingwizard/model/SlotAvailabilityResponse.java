/*
 * Gson model of a slot availability reply: the OpenSlot choices, the SlotBooking list, an untyped
 * reservation id and an untyped error. Each list stays null when its key is absent.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class SlotAvailabilityResponse {

    @SerializedName("OpenSlots")
    private List<OpenSlot> openSlots = null;
    @SerializedName("SlotBookings")
    private List<SlotBooking> slotBookings = null;
    @SerializedName("ReservationId")
    private Object reservationId;
    @SerializedName("Error")
    private Object error;

    /**
     * 
     * @return
     *     The openSlots
     */
    @SerializedName("OpenSlots")
    public List<OpenSlot> getOpenSlots() {
        return openSlots;
    }

    /**
     * 
     * @return
     *     The slotBookings
     */
    @SerializedName("SlotBookings")
    public List<SlotBooking> getSlotBookings() {
        return slotBookings;
    }

}
