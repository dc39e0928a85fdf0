/*
 * Carries the body of a booking request between the booking screens and Gson: centre id, centre
 * date and time, an optional reservation id, the slot bookings to book and a credentials block.
 * Callers fill it through the setters, and Gson writes each field under the key named in its
 * @SerializedName annotation. Nothing is validated or derived here, so any field left unset stays
 * null.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingRequestModel {

    @SerializedName("CenterId")
    private String centerId;
    @SerializedName("CenterDate")
    private String centerDate;
    /**
     * Typed as Object, so any value the caller sets is written as is. If Gson reads this class
     * back, the JSON value becomes a String, Double, Boolean, List or Map, and callers must check
     * the type before casting.
     */
    @SerializedName("ReservationId")
    private Object reservationId;
    @SerializedName("SlotBookings")
    private List<SlotBooking> slotBookings = null;
    @SerializedName("CenterTime")
    private String centerTime;
    @Expose
    @SerializedName("Authorize")
    private Credentials authorize;

    public Credentials getAuthorize() {
        return authorize;
    }

    public void setAuthorize(Credentials authorize) {
        this.authorize = authorize;
    }

    @SerializedName("CenterId")
    public String getCenterId() {
        return centerId;
    }

    @SerializedName("CenterId")
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    @SerializedName("CenterDate")
    public String getCenterDate() {
        return centerDate;
    }

    @SerializedName("CenterDate")
    public void setCenterDate(String centerDate) {
        this.centerDate = centerDate;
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

    public String getCenterTime() {
        return centerTime;
    }

    public void setCenterTime(String centerTime) {
        this.centerTime = centerTime;
    }
}
