package com.cytevik.mpos.screens.bookingwizard.model;

import java.util.List;

/**
 * The lists stay null until populated. ReservationId and Error have no getters here.
 */
public class SlotAvailabilityResponse {

    @he.c_2("OpenSlots")
    private List<OpenSlot> openSlots = null;
    @he.c_2("SlotBookings")
    private List<SlotBooking> slotBookings = null;
    @he.c_2("ReservationId")
    private Object reservationId;
    @he.c_2("Error")
    private Object error;

    /**
     * 
     * @return
     *     The openSlots
     */
    @he.c_2("OpenSlots")
    public List<OpenSlot> getOpenSlots() {
        return openSlots;
    }

    /**
     * 
     * @return
     *     The slotBookings
     */
    @he.c_2("SlotBookings")
    public List<SlotBooking> getSlotBookings() {
        return slotBookings;
    }

}
