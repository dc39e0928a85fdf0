package com.cytevik.mpos.model.v2invoices;

import com.cytevik.mpos.model.Note;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The body of PUT v1/Guests/{GuestId}/Notes: the alert notes that are no longer to be shown.
 */
public class NotesList {

    @SerializedName("notes")
    @Expose
    private List<Note> notes;

    public NotesList(List<Note> notes) {
        this.notes = notes;
    }
}
