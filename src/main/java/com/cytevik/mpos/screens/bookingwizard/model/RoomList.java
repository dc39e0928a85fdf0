/*
 * Gson model of a room list reply: IdNameItem rooms and an untyped error. Only the rooms have a
 * getter.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.v2invoices.IdNameItem;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class RoomList {
    @SerializedName("Rooms")
    private List<IdNameItem> rooms = null;
    @SerializedName("Error")
    private Object error;


    @SerializedName("Rooms")
    public List<IdNameItem> getRooms() {
        return rooms;
    }

}
