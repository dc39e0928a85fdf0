/*
 * Holds a rooms reply: an error object and the Room list from the v2invoices package, mapped from
 * the Error and Rooms keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Room;

import java.util.ArrayList;
import java.util.List;

public class GetRoomsResponseModel {
    @SerializedName("Error")
    private Error error;
    @SerializedName("Rooms")
    private List<Room> rooms = new ArrayList<>();

    @SerializedName("Rooms")
    public List<Room> getRooms() {
        return rooms;
    }

    @SerializedName("Rooms")
    public void setRooms(List<Room> rooms) {
        this.rooms = rooms;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }
}
