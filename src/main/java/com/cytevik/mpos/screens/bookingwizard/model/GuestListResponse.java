/*
 * Gson model of a guest list reply: the guests, a total and an untyped error.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.v2invoices.Guest;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class GuestListResponse {
    @SerializedName("Guests")
    private List<Guest> guests = null;
    @SerializedName("Total")
    private Integer total;
    @SerializedName("Error")
    private Object error;


    public List<Guest> getGuests() {
        return guests;
    }

    @SerializedName("Total")
    public Integer getTotal() {
        return total;
    }

}
