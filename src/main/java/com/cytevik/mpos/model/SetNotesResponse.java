/*
 * Maps the reply to a note save: a success flag, the note as returned, and an error object, all
 * filled by Gson from the capitalized JSON keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class SetNotesResponse {

    /**
     * The flag is false both when failure is reported and when the key is absent. Note and Error
     * stay null when their keys are missing.
     */
    @SerializedName("IsNoteAdded")
    private boolean isNoteAdded;

    @SerializedName("Note")
    private Note note;

    @SerializedName("Error")
    private Error error;

    @SerializedName("IsNoteAdded")
    public boolean isIsNoteAdded() {
        return isNoteAdded;
    }

    @SerializedName("IsNoteAdded")
    public void setIsNoteAdded(boolean isNoteAdded) {
        this.isNoteAdded = isNoteAdded;
    }

    @SerializedName("Note")
    public Note getNote() {
        return note;
    }

    @SerializedName("Note")
    public void setNote(Note note) {
        this.note = note;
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
