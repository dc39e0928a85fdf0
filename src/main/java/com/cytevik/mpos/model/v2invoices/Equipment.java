/*
 * Holds the id and name of a piece of equipment a service can use, read from JSON and passed
 * between screens as a Parcelable.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A piece of equipment a service can use.
 */
public class Equipment implements Parcelable {

    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("Name")
    private String name;

    public Equipment() {
    }

    public String getName() {
        return name;
    }

    /**
     * Restores id then name in the order writeToParcel writes them; the id has no getter but must
     * stay in the parcel so a round trip keeps it.
     */
    protected Equipment(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Equipment> CREATOR = new Creator<Equipment>() {
        @Override
        public Equipment createFromParcel(Parcel in) {
            return new Equipment(in);
        }

        @Override
        public Equipment[] newArray(int size) {
            return new Equipment[size];
        }
    };
}
