/*
 * An id and name pair that Gson fills from JSON and Android can pass in a Parcel. writeToParcel
 * writes id then name, and the Parcel constructor reads them back in the same order. Changing only
 * one of the two orders would swap the id and the name on the receiving side.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Name and ID of an item or relation.
 */
public class NamedItem2 implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public NamedItem2() {
    }

    public String getName() {
        return name;
    }

    /**
     * Android rebuilds instances through this field, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<NamedItem2> CREATOR = new Creator<NamedItem2>() {
        @Override
        public NamedItem2 createFromParcel(Parcel source) {
            return new NamedItem2(source);
        }

        @Override
        public NamedItem2[] newArray(int size) {
            return new NamedItem2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected NamedItem2(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }
}
