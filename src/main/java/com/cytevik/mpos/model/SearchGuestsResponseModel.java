/*
 * Maps a guest search reply: a list of v2invoices Guest objects and an error object, read by Gson
 * from the Guests and Error keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Guest;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class SearchGuestsResponseModel {
    /**
     * Stays an empty list rather than null when the reply has no Guests key.
     */
    @SerializedName("Guests")
    private List<Guest> Guests = new ArrayList<>();
    @SerializedName("Error")
    private Error Error;

    @SerializedName("Guests")
    public List<Guest> getGuests() {
        return Guests;
    }

    @SerializedName("Guests")
    public void setGuests(List<Guest> guests) {
        // The fields are capitalized, so the lowercase parameter does not clash with them and
        // needs no this qualifier.
        Guests = guests;
    }

    @SerializedName("Error")
    public Error getError() {
        return Error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        Error = error;
    }
}
