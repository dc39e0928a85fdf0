package com.cytevik.mpos.model.v2invoices;

import com.cytevik.mpos.model.Note;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A guest's notes (GET v1/Guests/{GuestId}/Notes), under the lowercase key that GuestNotes reads.
 */
public class GuestNotesResponse {

    @SerializedName("notes")
    @Expose
    private List<Note> noteList;

    public List<Note> getNoteList() {
        return noteList;
    }
}
