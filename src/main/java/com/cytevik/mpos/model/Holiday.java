/*
 * Holds one holiday's date string and name, filled from JSON through the Gson keys "date" and
 * "name". It is passed between components as a Parcelable, written and read in the same field
 * order.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of a center's holidays: its date (yyyy-MM-dd) and name.
 */
public class Holiday implements Parcelable {
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The empty constructor sits beside the Parcel constructor, for code that creates an instance
     * without a parcel.
     */
    public Holiday() {
    }

    /**
     * The read order, date then name, must match writeToParcel exactly, or the two values swap.
     */
    protected Holiday(Parcel in) {
        date = in.readString();
        name = in.readString();
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this static CREATOR to rebuild a Holiday from a parcel.
     */
    public static final Creator<Holiday> CREATOR = new Creator<Holiday>() {
        @Override
        public Holiday createFromParcel(Parcel in) {
            return new Holiday(in);
        }

        @Override
        public Holiday[] newArray(int size) {
            return new Holiday[size];
        }
    };
}
