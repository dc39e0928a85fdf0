/*
 * Gson model of one guest's booking, as listed in ConfirmationResponse, with its services, price,
 * quantity and assignment fields. Only the appointment group id has a getter.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.Price;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class GuestBooking {

    @SerializedName("GuestId")
    private String guestId;
    @SerializedName("AppointmentGroupId")
    private String appointmentGroupId;
    @SerializedName("Services")
    private List<InvoiceServiceItem> services = null;
    /**
     * These fields are typed Object, so Gson keeps whatever JSON appears here as a string, number,
     * map or list.
     */
    @SerializedName("TherapistId")
    private Object therapistId;
    @SerializedName("RoomId")
    private Object roomId;
    @SerializedName("Quantity")
    private Integer quantity;
    @SerializedName("BookingNotes")
    private Object bookingNotes;
    @SerializedName("Price")
    private Price price;


    /**
     * 
     * @return
     *     The appointmentGroupId
     */
    @SerializedName("AppointmentGroupId")
    public String getAppointmentGroupId() {
        return appointmentGroupId;
    }

}
