package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.ServiceError;

import java.util.List;

/**
 * The getters return raw fields, and any of them may be null.
 */
public class ConfirmationResponse {

    @he.c_2("ConfirmedBookings")
    private List<GuestBooking> confirmedBookings = null;
    @he.c_2("IsConfirmed")
    private Boolean confirmed;
    @he.c_2("ConfirmationId")
    private String confirmationId;
    @he.c_2("Error")
    private ServiceError error;


    @he.c_2("ConfirmationId")
    public String getConfirmationId() {
        return confirmationId;
    }

    @he.c_2("ConfirmedBookings")
    public List<GuestBooking> getConfirmedBookings() {
        return confirmedBookings;
    }

    @he.c_2("Error")
    public ServiceError getError() {
        return error;
    }

    /**
     * This returns a Boolean that may be null. Unboxing it directly in a condition throws
     * NullPointerException.
     */
    @he.c_2("IsConfirmed")
    public Boolean isConfirmed() {
        return confirmed;
    }


}
