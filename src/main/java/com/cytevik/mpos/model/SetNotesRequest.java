/*
 * Request body that attaches one Note to a guest at a center, serialized by Gson with the
 * capitalized keys from the field annotations. The note's own content comes from the Note class.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class SetNotesRequest {

    /**
     * Unset ids stay null and, under Gson's default settings, are left out of the JSON rather than
     * sent as null.
     */
    @SerializedName("CenterId")
    private String centerId;

    @SerializedName("GuestId")
    private String guestId;

    @SerializedName("Note")
    private Note note;

    @SerializedName("CenterId")
    public String getCenterId() {
        return centerId;
    }

    @SerializedName("CenterId")
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    @SerializedName("GuestId")
    public String getGuestId() {
        return guestId;
    }

    @SerializedName("GuestId")
    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    @SerializedName("Note")
    public Note getNote() {
        return note;
    }

    @SerializedName("Note")
    public void setNote(Note note) {
        this.note = note;
    }

}
