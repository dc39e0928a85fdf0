package com.cytevik.mpos.screens.bookingwizard.model;

import java.util.List;

/**
 * Has setters only. Any field that is never set stays null.
 */
public class CenterReservation {



    @he.c_2("SlotBookings")
    private List<SlotBooking> slotBookings;
    @he.c_2("ReservationId")
    private String reservationId;
    @he.c_2("CenterId")
    private String centerId;
    @he.c_2("CenterName")
    private String centerName;


    /**
     * 
     * @param centerId
     *     The CenterId
     */
    @he.c_2("CenterId")
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    /**
     * 
     * @param centerName
     *     The CenterName
     */
    @he.c_2("CenterName")
    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    /**
     * 
     * @param reservationId
     *     The ReservationId
     */
    @he.c_2("ReservationId")
    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    /**
     * 
     * @param slotBookings
     *     The SlotBookings
     */
    public void setSlotBookings(List<SlotBooking> slotBookings) {
        this.slotBookings = slotBookings;
    }

}
