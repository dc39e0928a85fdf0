/*
 * Id and name pair read by Gson from lowercase keys and passed between Android components as a
 * Parcelable.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NamedEntry implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public NamedEntry() {
    }

    public String getName() {
        return name;
    }

    /**
     * Only the id can be set from outside, while the name comes from JSON or a Parcel.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as id then name and read back in that order by the Parcel constructor, so any
        // new field must be added at the same position on both sides.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    public static final Parcelable.Creator<NamedEntry> CREATOR = new Parcelable.Creator<NamedEntry>() {
        @Override
        public NamedEntry createFromParcel(Parcel source) {
            return new NamedEntry(source);
        }

        @Override
        public NamedEntry[] newArray(int size) {
            return new NamedEntry[size];
        }
    };

    protected NamedEntry(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }
}
