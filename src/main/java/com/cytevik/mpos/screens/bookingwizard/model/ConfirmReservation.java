/*
 * Gson model of the reply to a reservation confirmation: a confirmed flag, a confirmation id, the
 * bookings that were confirmed and an error block. Every member is a plain getter or setter over a
 * field that Gson fills by key, so nothing here ties the flag to the other fields.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfirmReservation {

    /**
     * Boxed Boolean, so a reply without IsConfirmed leaves it null rather than false; unboxing it
     * in a condition then throws NullPointerException.
     */
    @SerializedName("IsConfirmed")
    private Boolean isConfirmed;
    @SerializedName("ConfirmationId")
    private String confirmationId;
    @SerializedName("ConfirmedBookings")
    private List<ConfirmedBooking> confirmedBookings = null;
    /**
     * Fully qualified so the name does not resolve to java.lang.Error.
     */
    @SerializedName("Error")
    private com.cytevik.mpos.model.Error error;

    @SerializedName("IsConfirmed")
    public Boolean getIsConfirmed() {
        return isConfirmed;
    }

    @SerializedName("IsConfirmed")
    public void setIsConfirmed(Boolean isConfirmed) {
        this.isConfirmed = isConfirmed;
    }

    @SerializedName("ConfirmationId")
    public String getConfirmationId() {
        return confirmationId;
    }

    @SerializedName("ConfirmationId")
    public void setConfirmationId(String confirmationId) {
        this.confirmationId = confirmationId;
    }

    @SerializedName("ConfirmedBookings")
    public List<ConfirmedBooking> getConfirmedBookings() {
        return confirmedBookings;
    }

    @SerializedName("ConfirmedBookings")
    public void setConfirmedBookings(List<ConfirmedBooking> confirmedBookings) {
        this.confirmedBookings = confirmedBookings;
    }

    @SerializedName("Error")
    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(com.cytevik.mpos.model.Error error) {
        this.error = error;
    }

}
