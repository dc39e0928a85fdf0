/*
 * Carries four string values for one actor record between JSON and Android Parcels. Gson maps the
 * keys given in the SerializedName annotations onto the fields. writeToParcel and the Parcel
 * constructor copy those same four fields in one fixed order. GDAppt keeps these objects in its
 * actors list.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GDActor implements Parcelable {

    /**
     * Android finds this static field by the exact name CREATOR when rebuilding instances;
     * newArray only allocates, so every slot starts null.
     */
    public static final Creator<GDActor> CREATOR = new Creator<GDActor>() {
        @Override
        public GDActor createFromParcel(Parcel in) {
            return new GDActor(in);
        }

        @Override
        public GDActor[] newArray(int size) {
            return new GDActor[size];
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

    public GDActor() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them, or each value lands in
     * the wrong field; a null string reads back as null.
     */
    protected GDActor(Parcel in) {
        actorDName = in.readString();
        actorFName = in.readString();
        actorLName = in.readString();
        id = in.readString();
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

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actorDName);
        dest.writeString(actorFName);
        dest.writeString(actorLName);
        dest.writeString(id);
    }
}
