/*
 * Request body for confirming a reservation: the reservation id, the centre id and name, and the
 * slot bookings being confirmed. Callers set the fields, and Gson writes them under the keys in
 * the field annotations.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfirmReservationReqModel {

    /**
     * A String here, so an id taken from ReserveSlot.getReservationId can be set without a cast,
     * unlike the Object-typed id in BookingRequestModel.
     */
    @SerializedName("ReservationId")
    private String reservationId;
    @SerializedName("CenterId")
    private String centerId;
    @SerializedName("CenterName")
    private String centerName;
    /**
     * Has no initializer, so it stays null until setSlotBookings is called; with Gson's default
     * settings a null field is left out of the JSON.
     */
    @SerializedName("SlotBookings")
    private List<SlotBooking> slotBookings;

    public List<SlotBooking> getSlotBookings() {
        return slotBookings;
    }

    public void setSlotBookings(List<SlotBooking> slotBookings) {
        this.slotBookings = slotBookings;
    }

    @SerializedName("CenterId")
    public String getCenterId() {
        return centerId;
    }

    @SerializedName("CenterId")
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    @SerializedName("CenterName")
    public String getCenterName() {
        return centerName;
    }

    @SerializedName("CenterName")
    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    @SerializedName("ReservationId")
    public String getReservationId() {
        return reservationId;
    }

    @SerializedName("ReservationId")
    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }
}
