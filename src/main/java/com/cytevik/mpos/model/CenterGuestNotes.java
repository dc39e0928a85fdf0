package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

/**
 * The center a new guest note belongs to, sent under "center" with the note.
 */
public class CenterGuestNotes {

    @SerializedName("id")
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
