package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.Price;

import java.util.List;

/**
 * Only the appointment group id can be read. TherapistId, RoomId and BookingNotes are Object here,
 * whereas SlotBooking types them as String.
 */
public class GuestBooking {

    @he.c_2("GuestId")
    private String guestId;
    @he.c_2("AppointmentGroupId")
    private String appointmentGroupId;
    @he.c_2("Services")
    private List<InvoiceServiceItem> services = null;
    @he.c_2("TherapistId")
    private Object therapistId;
    @he.c_2("RoomId")
    private Object roomId;
    @he.c_2("Quantity")
    private Integer quantity;
    @he.c_2("BookingNotes")
    private Object bookingNotes;
    @he.c_2("Price")
    private Price price;


    /**
     * 
     * @return
     *     The appointmentGroupId
     */
    @he.c_2("AppointmentGroupId")
    public String getAppointmentGroupId() {
        return appointmentGroupId;
    }

}
