/*
 * Holds a parsed JSON reply about a reservation cancellation: whether it was cancelled, an error
 * object and the reservation id.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelReservationResponse {
    @Expose
    @SerializedName("IsCancelled")
    private Boolean isCancelled;

    @Expose
    @SerializedName("Error")
    private Error error;

    @Expose
    @SerializedName("ReservationId")
    private String reservationId;

}
