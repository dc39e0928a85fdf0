package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.v2invoices.Guest;

import java.util.List;

/**
 * Total is an Integer and may be null. Guests starts null rather than empty.
 */
public class GuestListResponse {
    @he.c_2("Guests")
    private List<Guest> guests = null;
    @he.c_2("Total")
    private Integer total;
    @he.c_2("Error")
    private Object error;


    public List<Guest> getGuests() {
        return guests;
    }

    @he.c_2("Total")
    public Integer getTotal() {
        return total;
    }

}
