/*
 * Id and name pair that Gson reads from JSON and that can be passed between Android components as
 * a Parcelable.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IdNameItem implements Parcelable {

    @SerializedName("Id")
    private String Id;
    @SerializedName("Name")
    private String Name;

    /**
     * Gson uses this no-argument constructor when it builds items from JSON, and then fills Id and
     * Name from their keys.
     */
    public IdNameItem() {
    }

    @SerializedName("Id")
    public String getId() {
        return Id;
    }

    @SerializedName("Name")
    public String getName() {
        return Name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Id is written before Name and the Parcel constructor reads them back in the same order,
        // so swapping either side would exchange the two values.
        dest.writeString(this.Id);
        dest.writeString(this.Name);
    }

    public static final Parcelable.Creator<IdNameItem> CREATOR = new Parcelable.Creator<IdNameItem>() {
        @Override
        public IdNameItem createFromParcel(Parcel source) {
            return new IdNameItem(source);
        }

        @Override
        public IdNameItem[] newArray(int size) {
            return new IdNameItem[size];
        }
    };

    protected IdNameItem(Parcel in) {
        this.Id = in.readString();
        this.Name = in.readString();
    }
}
