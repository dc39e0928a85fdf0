/*
 * Holds the same four string values, JSON keys and parcel layout as GDActor, but as a separate
 * Parcelable type with its own CREATOR. Gson fills the fields from the annotated keys.
 * writeToParcel and the Parcel constructor move the fields in one fixed sequence. A parcel written
 * by this type must be read back through this type's CREATOR.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GDActor_ implements Parcelable {

    /**
     * Android locates this field by the name CREATOR; newArray returns an array whose entries are
     * all null.
     */
    public static final Creator<GDActor_> CREATOR = new Creator<GDActor_>() {
        @Override
        public GDActor_ createFromParcel(Parcel in) {
            return new GDActor_(in);
        }

        @Override
        public GDActor_[] newArray(int size) {
            return new GDActor_[size];
        }
    };
    @SerializedName("ActorDName")
    private String actorDName;
    @SerializedName("ActorFName")
    private String actorFName;
    @SerializedName("ActorLName")
    private String actorLName;
    @SerializedName("id")
    private String id;

    /**
     * The read order actorDName, actorFName, actorLName, id mirrors writeToParcel; changing either
     * side alone scrambles the fields.
     */
    protected GDActor_(Parcel in) {
        actorDName = in.readString();
        actorFName = in.readString();
        actorLName = in.readString();
        id = in.readString();
    }

    /**
     * Gives Gson and callers an empty instance whose fields are all null.
     */
    public GDActor_() {
    }

    @SerializedName("ActorDName")
    public String getActorDName() {
        return actorDName;
    }

    @SerializedName("ActorDName")
    public void setActorDName(String actorDName) {
        this.actorDName = actorDName;
    }

    @SerializedName("ActorFName")
    public String getActorFName() {
        return actorFName;
    }

    @SerializedName("ActorFName")
    public void setActorFName(String actorFName) {
        this.actorFName = actorFName;
    }

    @SerializedName("ActorLName")
    public String getActorLName() {
        return actorLName;
    }

    @SerializedName("ActorLName")
    public void setActorLName(String actorLName) {
        this.actorLName = actorLName;
    }

    @SerializedName("id")
    public String getId() {
        return id;
    }

    @SerializedName("id")
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes strings in the sequence the Parcel constructor reads them; nulls are preserved.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actorDName);
        dest.writeString(actorFName);
        dest.writeString(actorLName);
        dest.writeString(id);
    }
}
