/*
 * Request body for saving a note in a lowercase snake_case JSON shape: the note text, privacy and
 * alert flags, a numeric type and a nested center object. Only the fields carry Gson key
 * annotations.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class SetNotesRequestNew {

    @SerializedName("notes")
    private String notes;

    /**
     * Both boolean fields are primitives, so they are always sent, as false when never set.
     */
    @SerializedName("is_private")
    private boolean isPrivate;

    @SerializedName("alert")
    private boolean alert;

    /**
     * The type defaults to 0 when never set, and 0 is then sent. No allowed values are checked
     * here.
     */
    @SerializedName("note_type")
    private int noteType;

    @SerializedName("center")
    private CenterGuestNotes center;

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    /**
     * The setter is named setIsPrivate while the getter is isPrivate, and both act on the same
     * field.
     */
    public void setIsPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public boolean isAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    public int getNoteType() {
        return noteType;
    }

    public void setNoteType(int noteType) {
        this.noteType = noteType;
    }

    public CenterGuestNotes getCenter() {
        return center;
    }

    public void setCenter(CenterGuestNotes center) {
        this.center = center;
    }
}
