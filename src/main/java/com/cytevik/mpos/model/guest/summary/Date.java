/*
 * Keeps the grace-inclusive end date of a guest's package as the server sends it, a string read by
 * Gson and carried between screens as a Parcelable.
 */
package com.cytevik.mpos.model.guest.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The dates of a guest's package: when it ends, grace period included.
 */
public class Date implements Parcelable {

    @SerializedName("end_date_with_grace")
    private String endDateWithGrace;

    public Date() {
    }

    /**
     * Reads the one string from the same slot that writeToParcel fills; any field added later must
     * be written and read in matching order here and below.
     */
    protected Date(Parcel in) {
        endDateWithGrace = in.readString();
    }

    public String getEndDateWithGrace() {
        return endDateWithGrace;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(endDateWithGrace);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Date> CREATOR = new Creator<Date>() {
        @Override
        public Date createFromParcel(Parcel in) {
            return new Date(in);
        }

        @Override
        public Date[] newArray(int size) {
            return new Date[size];
        }
    };
}
