/*
 * Gson model of a confirmation reply that uses the same JSON keys as ConfirmReservation but types
 * the booking list and the error loosely. Because those members are Object, Gson builds them from
 * generic types instead of ConfirmedBooking or an error class, so callers must inspect the runtime
 * types themselves.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfirmationRespose {

    @SerializedName("IsConfirmed")
    private Boolean isConfirmed;
    @SerializedName("ConfirmationId")
    private String confirmationId;
    /**
     * Each element arrives as whatever Gson makes of the JSON value, for example a Map for a JSON
     * object, not a ConfirmedBooking.
     */
    @SerializedName("ConfirmedBookings")
    private List<Object> confirmedBookings = null;
    /**
     * Typed as Object, so an error object in the reply comes back as a Map of its keys, and an
     * absent or null key leaves this null.
     */
    @SerializedName("Error")
    private Object error;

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
    public List<Object> getConfirmedBookings() {
        return confirmedBookings;
    }

    @SerializedName("ConfirmedBookings")
    public void setConfirmedBookings(List<Object> confirmedBookings) {
        this.confirmedBookings = confirmedBookings;
    }

    @SerializedName("Error")
    public Object getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Object error) {
        this.error = error;
    }

}
