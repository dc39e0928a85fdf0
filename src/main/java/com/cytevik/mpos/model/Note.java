package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A note on a guest; an alert note pops up until its alert is turned off.
 */
public class Note {

    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("Notes")
    private String notes;

    @Expose
    @SerializedName("NoteType")
    private int noteType;

    @Expose
    @SerializedName("IsAlert")
    private boolean alert;

    public String getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    public int getNoteType() {
        return noteType;
    }

    public boolean isAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }
}
