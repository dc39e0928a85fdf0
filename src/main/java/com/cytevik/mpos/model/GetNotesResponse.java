/*
 * Wraps a reply that holds only a list of notes under the lowercase key notes; the list is null if
 * that key is missing.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetNotesResponse {

    @SerializedName("notes")
    private List<Note> notes = null;

    @SerializedName("notes")
    public List<Note> getNotes() {
        return notes;
    }

    @SerializedName("notes")
    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }

}
