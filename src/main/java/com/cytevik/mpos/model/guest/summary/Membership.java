/*
 * Holds a guest's membership name and type code from the server and lets it travel between Android
 * components as a Parcelable.
 */
package com.cytevik.mpos.model.guest.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The membership that a guest holds: its name and its type (GSMembershipType).
 */
public class Membership implements Parcelable {

    @SerializedName("name")
    private String name;

    /**
     * A primitive int, so a JSON answer without "type" leaves it at 0.
     */
    @SerializedName("type")
    private int type;

    public Membership() {
    }

    /**
     * Reads name then type, the order writeToParcel writes them; swapping either side would put
     * the string's bytes into the int and corrupt both values.
     */
    protected Membership(Parcel in) {
        name = in.readString();
        type = in.readInt();
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Membership> CREATOR = new Creator<Membership>() {
        @Override
        public Membership createFromParcel(Parcel in) {
            return new Membership(in);
        }

        @Override
        public Membership[] newArray(int size) {
            return new Membership[size];
        }
    };
}
