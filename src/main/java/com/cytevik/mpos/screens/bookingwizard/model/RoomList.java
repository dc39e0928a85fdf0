package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.v2invoices.IdNameItem;

import java.util.List;

/**
 * Rooms starts null, and the error has no getter.
 */
public class RoomList {
    @he.c_2("Rooms")
    private List<IdNameItem> rooms = null;
    @he.c_2("Error")
    private Object error;


    @he.c_2("Rooms")
    public List<IdNameItem> getRooms() {
        return rooms;
    }

}
