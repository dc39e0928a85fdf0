/*
 * Gson model of a center reservation: the reservation id, the center id and name, and a list of
 * SlotBooking entries. It declares only setters; Gson maps each field to the JSON key in its field
 * annotation.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class CenterReservation {



    /**
     * A list that is never set stays null, and Gson leaves null fields out of its JSON by default.
     */
    @SerializedName("SlotBookings")
    private List<SlotBooking> slotBookings;
    @SerializedName("ReservationId")
    private String reservationId;
    @SerializedName("CenterId")
    private String centerId;
    @SerializedName("CenterName")
    private String centerName;


    /**
     * 
     * @param centerId
     *     The CenterId
     */
    @SerializedName("CenterId")
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    /**
     * 
     * @param centerName
     *     The CenterName
     */
    @SerializedName("CenterName")
    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    /**
     * 
     * @param reservationId
     *     The ReservationId
     */
    @SerializedName("ReservationId")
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
