/*
 * Gson model of a guest search reply holding the list of matching guests, an error value and a
 * total count. The total is read straight from the JSON and is not derived from the list, so this
 * class does not keep it in step with guests.size().
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Guest;

import java.util.List;

public class GuestSearch {

    @SerializedName("Guests")
    private List<Guest> guests = null;
    @SerializedName("Error")
    private Object error;
    @SerializedName("Total")
    private Integer total;

    public List<Guest> getGuests() {
        return guests;
    }

    public void setGuests(List<Guest> guests) {
        this.guests = guests;
    }

    @SerializedName("Error")
    public Object getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Object error) {
        this.error = error;
    }

    @SerializedName("Total")
    public Integer getTotal() {
        return total;
    }

    @SerializedName("Total")
    public void setTotal(Integer total) {
        this.total = total;
    }

}
