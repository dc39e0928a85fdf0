/*
 * Gson target for a rooms response, where getRooms returns an empty list, not null, when the Rooms
 * key is missing.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Room;

import java.util.ArrayList;
import java.util.List;

public class RoomsResponse {
    @SerializedName("Error")
    private ApiError error;

    @SerializedName("Rooms")
    private List<Room> rooms = new ArrayList<>();

    @SerializedName("Rooms")
    public List<Room> getRooms() {
        return rooms;
    }
}
