/*
 * Describes one booking as returned after confirmation: the guest, its appointment group, the
 * booked services, the therapist and room, a quantity, booking notes and a price. Gson fills each
 * field from the key in its annotation, and the getters return the stored values unchanged. No
 * member computes or checks anything.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.AppointmentService;
import com.cytevik.mpos.model.v2invoices.Price;

import java.util.List;

public class ConfirmedBooking {

    @SerializedName("GuestId")
    private String guestId;
    @SerializedName("AppointmentGroupId")
    private String appointmentGroupId;
    /**
     * Left null when the JSON has no Services key, so callers must check it before iterating.
     */
    @SerializedName("Services")
    private List<AppointmentService> services = null;
    /**
     * TherapistId, RoomId and BookingNotes are typed as Object, so Gson stores whatever JSON value
     * it finds: a String for a string, a Double for a number, a Map for an object, or null.
     * Callers must test the type before casting.
     */
    @SerializedName("TherapistId")
    private Object therapistId;
    @SerializedName("RoomId")
    private Object roomId;
    /**
     * Boxed Integer, so a missing Quantity stays null, and unboxing it to int would throw
     * NullPointerException.
     */
    @SerializedName("Quantity")
    private Integer quantity;
    @SerializedName("BookingNotes")
    private Object bookingNotes;
    /**
     * Kept as the Price model itself; this class works out no total from quantity and price.
     */
    @SerializedName("Price")
    private Price price;

    @SerializedName("GuestId")
    public String getGuestId() {
        return guestId;
    }

    @SerializedName("GuestId")
    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    @SerializedName("AppointmentGroupId")
    public String getAppointmentGroupId() {
        return appointmentGroupId;
    }

    @SerializedName("AppointmentGroupId")
    public void setAppointmentGroupId(String appointmentGroupId) {
        this.appointmentGroupId = appointmentGroupId;
    }

    @SerializedName("Services")
    public List<AppointmentService> getServices() {
        return services;
    }

    @SerializedName("Services")
    public void setServices(List<AppointmentService> services) {
        this.services = services;
    }

    @SerializedName("TherapistId")
    public Object getTherapistId() {
        return therapistId;
    }

    @SerializedName("TherapistId")
    public void setTherapistId(Object therapistId) {
        this.therapistId = therapistId;
    }

    @SerializedName("RoomId")
    public Object getRoomId() {
        return roomId;
    }

    @SerializedName("RoomId")
    public void setRoomId(Object roomId) {
        this.roomId = roomId;
    }

    @SerializedName("Quantity")
    public Integer getQuantity() {
        return quantity;
    }

    @SerializedName("Quantity")
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    @SerializedName("BookingNotes")
    public Object getBookingNotes() {
        return bookingNotes;
    }

    @SerializedName("BookingNotes")
    public void setBookingNotes(Object bookingNotes) {
        this.bookingNotes = bookingNotes;
    }

    @SerializedName("Price")
    public Price getPrice() {
        return price;
    }

    @SerializedName("Price")
    public void setPrice(Price price) {
        this.price = price;
    }

}
