/*
 * Gson model of a room search reply: the list of rooms found and an untyped error value, either of
 * which stays null when its key is absent.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Room;

import java.util.List;

public class SearchRoom {

    @SerializedName("Rooms")
    private List<Room> rooms = null;
    /**
     * Typed as Object, so an error object in the JSON comes back as a Map rather than as a
     * dedicated error class.
     */
    @SerializedName("Error")
    private Object error;

    @SerializedName("Rooms")
    public List<Room> getRooms() {
        return rooms;
    }

    @SerializedName("Rooms")
    public void setRooms(List<Room> rooms) {
        this.rooms = rooms;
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
