/*
 * Generic id and name pair from the JSON keys Id and Name, parcelable so it can be written to an
 * Android Parcel.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdNameItem implements Parcelable {

    public static final Creator<IdNameItem> CREATOR = new Creator<IdNameItem>() {
        @Override
        public IdNameItem createFromParcel(Parcel in) {
            return new IdNameItem(in);
        }

        @Override
        public IdNameItem[] newArray(int size) {
            return new IdNameItem[size];
        }
    };

    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("Name")
    private String name;

    public IdNameItem() {
    }

    /**
     * Reads id then name, matching writeToParcel.
     */
    protected IdNameItem(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * name can be changed after loading. id has no setter and keeps whatever JSON, the parcel or
     * the default null gave it.
     */
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
    }
}
