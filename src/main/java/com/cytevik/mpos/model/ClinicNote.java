/*
 * Clinic note model that Gson fills from JSON and that Android passes between components as a
 * Parcelable. Identity rests only on id: equals and hashCode both use it, so two notes with the
 * same id compare equal whatever their text. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, and CREATOR rebuilds notes through that constructor.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class ClinicNote implements Parcelable{
    @SerializedName("id")
    private String id;
    @SerializedName("added_by")
    private NamedItem2 addedBy;
    @SerializedName("center")
    private NamedEntry center;
    @SerializedName("created_date")
    private String createDate;
    @SerializedName("is_private")
    private boolean isPrivate;
    @SerializedName("notes")
    private String notes;
    @SerializedName("note_type")
    private int noteType;
    @SerializedName("privacy_type")
    private int privacyType;
    @SerializedName("alert")
    private boolean alert;

    public ClinicNote() {
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public NamedItem2 getAddedBy() {
        return this.addedBy;
    }

    public NamedEntry getCenter() {
        return this.center;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public String getId() {
        return this.id;
    }

    public int getNoteType() {
        return this.noteType;
    }

    /**
     * Compares only the id. Two notes whose ids are both null are equal, and an instance of a
     * subclass never equals a ClinicNote, because getClass must match exactly.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if(obj==null) {
            return false;
        }
        if(getClass() != obj.getClass()){
            return false;
        }

        ClinicNote other = (ClinicNote)obj;
        return getId() == null ? other.getId() == null : getId().equals(other.getId());
    }

    public String getNotes() {
        return this.notes;
    }

    public int getPrivacyType() {
        return this.privacyType;
    }

    /**
     * Agrees with equals: a null id hashes to 0, and otherwise the id's own hash is used, so notes
     * work as set or map keys by id.
     */
    public int hashCode() {
        return this.id == null ? 0 : this.id.hashCode();
    }

    public boolean isAlert() {
        return this.alert;
    }

    public boolean isPrivate() {
        return this.isPrivate;
    }

    /**
     * Read order must mirror writeToParcel: id, noteType, privacyType, notes, createDate,
     * isPrivate, center, addedBy, alert. Reordering either side shifts every later value.
     */
    protected ClinicNote(Parcel in) {
        this.id = in.readString();
        this.noteType = in.readInt();
        this.privacyType = in.readInt();
        this.notes = in.readString();
        this.createDate = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        this.isPrivate = (in.readByte() != 0);
        // center and addedBy must be Parcelable; a null written by writeParcelable reads back as
        // null.
        this.center = ((NamedEntry)in.readParcelable(NamedEntry.class.getClassLoader()));
        this.addedBy = ((NamedItem2)in.readParcelable(NamedItem2.class.getClassLoader()));
        this.alert = (in.readByte() != 0);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.noteType);
        dest.writeInt(this.privacyType);
        dest.writeString(this.notes);
        dest.writeString(this.createDate);
        dest.writeByte(this.isPrivate ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.center, flags);
        dest.writeParcelable(this.addedBy, flags);
        dest.writeByte(this.alert ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<ClinicNote> CREATOR = new Parcelable.Creator<ClinicNote>() {
        public ClinicNote createFromParcel(Parcel in) {
            return new ClinicNote(in);
        }

        public ClinicNote[] newArray(int size) {
            return new ClinicNote[size];
        }
    };
}
