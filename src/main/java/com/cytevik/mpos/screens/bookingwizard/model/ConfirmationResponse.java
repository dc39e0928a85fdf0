/*
 * Gson model of a booking confirmation: the confirmed GuestBooking list, a confirmed flag, a
 * confirmation id and an error. All of them are read through getters.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.ServiceError;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class ConfirmationResponse {

    @SerializedName("ConfirmedBookings")
    private List<GuestBooking> confirmedBookings = null;
    @SerializedName("IsConfirmed")
    private Boolean confirmed;
    @SerializedName("ConfirmationId")
    private String confirmationId;
    @SerializedName("Error")
    private ServiceError error;


    @SerializedName("ConfirmationId")
    public String getConfirmationId() {
        return confirmationId;
    }

    @SerializedName("ConfirmedBookings")
    public List<GuestBooking> getConfirmedBookings() {
        return confirmedBookings;
    }

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

    /**
     * Returns the boxed value, which is null when the key is missing, so unboxing it directly can
     * throw.
     */
    @SerializedName("IsConfirmed")
    public Boolean isConfirmed() {
        return confirmed;
    }


}
