/*
 * Carries an actor's name parts (keys ActorDName, ActorFName, ActorLName) and id as read from
 * JSON, and passes them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the four strings in one fixed order, which must stay matched because a Parcel
 * is read by position.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActorName implements Parcelable {
    @SerializedName("ActorDName")
    private String actorDName;
    @SerializedName("ActorFName")
    private String actorFName;
    @SerializedName("ActorLName")
    private String actorLName;
    @SerializedName("id")
    private String id;


    /**
     * Android calls this to rebuild an instance from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<ActorName> CREATOR = new Creator<ActorName>() {
        @Override
        public ActorName createFromParcel(Parcel in) {
            return new ActorName(in);
        }

        @Override
        public ActorName[] newArray(int size) {
            return new ActorName[size];
        }
    };

    @SerializedName("ActorDName")
    public String getActorDName() {
        return actorDName;
    }

    @SerializedName("ActorFName")
    public String getActorFName() {
        return actorFName;
    }

    @SerializedName("ActorLName")
    public String getActorLName() {
        return actorLName;
    }

    @SerializedName("id")
    public String getId() {
        return id;
    }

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

    public ActorName() {
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; a null string written there comes
     * back as null.
     */
    protected ActorName(Parcel in) {
        actorDName = in.readString();
        actorFName = in.readString();
        actorLName = in.readString();
        id = in.readString();
    }
}
