/*
 * Maps a response reporting whether a note was removed, plus an error object, from the JSON keys
 * IsNoteRemoved and Error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class DeleteNotesResponse {

    /**
     * Primitive, so a response without IsNoteRemoved reads as false rather than null.
     */
    @SerializedName("IsNoteRemoved")
    private boolean isNoteRemoved;

    @SerializedName("Error")
    private Error error;

    @SerializedName("IsNoteRemoved")
    public boolean isIsNoteRemoved() {
        return isNoteRemoved;
    }

    @SerializedName("IsNoteRemoved")
    public void setIsNoteRemoved(boolean isNoteRemoved) {
        this.isNoteRemoved = isNoteRemoved;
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
